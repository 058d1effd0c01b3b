/*
 * Handles a failed infant-care order request by closing the progress dialog and showing a centred
 * "submit failed" toast.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

final class InfantCareErrorListener implements Response.ErrorListener {

	final InfantCareOrderActivity activity;

	InfantCareErrorListener(InfantCareOrderActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(final VolleyError paramVolleyError) {
		// The dialog is dismissed first so the progress spinner does not stay on screen after a
		// failure. The toast uses the application context rather than the activity.
		activity.progressDialog.dismiss();
		ToastUtils.showCenterToast(activity.getApplication(),
				R.string.submit_fail);
	}
}
