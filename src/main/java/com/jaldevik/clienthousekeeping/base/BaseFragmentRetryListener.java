/*
 * Turns a failed Volley request for a BaseFragment into a failed pull-to-refresh result. It hides
 * the loader, then picks a message or a toast from loadMore.
 */
package com.jaldevik.clienthousekeeping.base;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

final class BaseFragmentRetryListener implements
		Response.ErrorListener {

	final BaseFragment fragment;
	private final int loadMore;
	/**
	 * Always true from the constructor, so only thisActivity finishing can stop the toast.
	 */
	private final boolean showToast;
	private final Activity thisActivity;

	BaseFragmentRetryListener(BaseFragment fragment,
			int loadMore, Activity thisActivity) {
		this.fragment = fragment;
		this.loadMore = loadMore;
		this.showToast = true;
		this.thisActivity = thisActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		fragment.hideLoading();
		// Posts the "failed" message for refreshing (0) or loading more (1)
		switch (loadMore) {
		// With 0, message 19 makes BaseFragmentHandler call refreshFinish(1), marking the refresh
		// as failed.
		case 0:
			fragment.handler.sendEmptyMessage(19);
			break;

		// With 1, message 18 leads to loadMoreFinish(1).
		case 1:
			fragment.handler.sendEmptyMessage(18);
			break;

		// With -1, no message is posted and only the toast is shown. Any other value does nothing
		// beyond hiding the loader.
		case -1:
			if (showToast && !thisActivity.isFinishing()) {
				ToastUtils.showCenterToast(thisActivity, R.string.netMessage);
			}
			break;
		}
	}
}
