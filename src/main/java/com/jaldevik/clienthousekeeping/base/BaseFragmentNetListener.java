/*
 * Handles a failed Volley request for a BaseFragment by hiding the fragment's loading stub. Then,
 * if showToast is set and the activity is not finishing, it shows the network toast and updates
 * the server path setting.
 */
package com.jaldevik.clienthousekeeping.base;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.constants.ServerConfig;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

final class BaseFragmentNetListener implements
		Response.ErrorListener {

	final BaseFragment fragment;
	private final boolean showToast;
	private final Activity thisActivity;

	BaseFragmentNetListener(BaseFragment fragment,
			boolean showToast, Activity thisActivity) {
		this.fragment = fragment;
		this.showToast = showToast;
		this.thisActivity = thisActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		// hideLoading also nulls the fragment's stub reference.
		fragment.hideLoading();
		if (showToast && !thisActivity.isFinishing()) {
			ToastUtils.showCenterToast(thisActivity, R.string.netMessage);
			// Uses the fragment's host activity as context, not thisActivity, and passes whether
			// pathType currently equals mPathType.
			ServerConfig.setPathType(fragment.getActivity(),
					ServerConfig.pathType == ServerConfig.mPathType);
		}
	}
}
