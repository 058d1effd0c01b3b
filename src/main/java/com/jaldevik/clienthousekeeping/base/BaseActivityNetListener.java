/*
 * Handles a failed Volley request for a BaseActivity. It hides the activity's loading stub and,
 * when asked, shows the network toast and updates the server path setting.
 */
package com.jaldevik.clienthousekeeping.base;

import android.app.Activity;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.constants.ServerConfig;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

final class BaseActivityNetListener implements
		Response.ErrorListener {

	/**
	 * activity owns the stub, while thisActivity supplies the finishing check and the toast
	 * context; the two may be different objects.
	 */
	final BaseActivity activity;
	private final boolean showToast;
	private final Activity thisActivity;

	BaseActivityNetListener(BaseActivity activity,
			boolean showToast, Activity thisActivity) {
		this.activity = activity;
		this.showToast = showToast;
		this.thisActivity = thisActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		// Performs the same steps as BaseActivity.hideLoading, directly on the field.
		if (activity.viewStub != null) {
			activity.viewStub.clearAnimation();
			activity.viewStub.setVisibility(View.GONE);
		}
		if (showToast && !thisActivity.isFinishing()) {
			ToastUtils.showCenterToast(thisActivity, R.string.netMessage);
			// Passes whether pathType currently equals mPathType. This runs only when the toast is
			// shown.
			ServerConfig.setPathType(activity,
					ServerConfig.pathType == ServerConfig.mPathType);
		}
	}
}
