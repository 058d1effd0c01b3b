/*
 * Handles a failed Volley request for a BaseFragmentActivity. It hides the loading stub and, if
 * asked and the activity is not finishing, shows the network toast. Unlike the other net
 * listeners, it leaves the server path setting alone.
 */
package com.jaldevik.clienthousekeeping.base;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

final class BaseFragmentActivityNetListener implements
		Response.ErrorListener {

	final BaseFragmentActivity activity;
	private final boolean showToast;
	private final Activity thisActivity;

	BaseFragmentActivityNetListener(BaseFragmentActivity activity,
			boolean showToast, Activity thisActivity) {
		this.activity = activity;
		this.showToast = showToast;
		this.thisActivity = thisActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		// Goes through hideLoading because loadingStub is private to the activity.
		activity.hideLoading();

		if (showToast && !thisActivity.isFinishing()) {
			ToastUtils.showCenterToast(thisActivity, R.string.netMessage);
		}
	}
}
