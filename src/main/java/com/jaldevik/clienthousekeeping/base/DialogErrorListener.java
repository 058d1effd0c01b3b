/*
 * Handles a failed Volley request for a BaseActivity that shows a dialog. It dismisses the dialog,
 * hides the activity's loading stub and shows the network toast unless the activity is finishing.
 * It posts no refresh message and leaves the server path setting untouched.
 */
package com.jaldevik.clienthousekeeping.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

final class DialogErrorListener implements
		Response.ErrorListener {

	final BaseActivity activity;
	private final Dialog dialog;
	/**
	 * Always true, so the toast depends only on thisActivity not finishing.
	 */
	private final boolean showToast;
	private final Activity thisActivity;

	DialogErrorListener(BaseActivity activity,
			Dialog dialog, Activity thisActivity) {
		this.activity = activity;
		this.dialog = dialog;
		this.showToast = true;
		this.thisActivity = thisActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		// A null dialog is skipped, so createDialogListener may be given none.
		if (dialog != null) {
			dialog.dismiss();
		}
		if (activity.viewStub != null) {
			activity.viewStub.clearAnimation();
			activity.viewStub.setVisibility(View.GONE);
		}
		if (showToast && !thisActivity.isFinishing()) {
			ToastUtils.showCenterToast(thisActivity, R.string.netMessage);
		}
	}
}
