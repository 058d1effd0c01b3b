/*
 * Handles a failed nanny order request by closing the loading dialog and showing a centred "submit
 * failed" toast.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

final class NannyErrorListener implements Response.ErrorListener {

	final NannyOrderActivity activity;

	NannyErrorListener(NannyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(final VolleyError paramVolleyError) {
		// The dialog is dismissed first so the loading state ends even though the request failed.
		activity.mLoadingDialog.dismiss();
		ToastUtils.showCenterToast(activity.getApplication(),
				R.string.submit_fail);
	}
}
