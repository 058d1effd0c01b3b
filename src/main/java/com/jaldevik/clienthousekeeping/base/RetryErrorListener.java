/*
 * Turns a failed Volley request for a BaseActivity into a failed pull-to-refresh result. It hides
 * the activity's loading stub, then posts a failure message to the activity's handler or shows a
 * toast, depending on loadMore.
 */
package com.jaldevik.clienthousekeeping.base;

import android.app.Activity;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

final class RetryErrorListener implements
		Response.ErrorListener {

	final BaseActivity activity;
	private final int loadMore;
	private final boolean showToast;
	private final Activity thisActivity;

	RetryErrorListener(BaseActivity activity,
			int loadMore, Activity thisActivity) {
		this.activity = activity;
		this.loadMore = loadMore;
		this.showToast = true;
		this.thisActivity = thisActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		// Hides the stub directly and leaves the field set, as BaseActivity.hideLoading does.
		if (activity.viewStub != null) {
			activity.viewStub.clearAnimation();
			activity.viewStub.setVisibility(View.GONE);
		}
		// Posts the "failed" message for refreshing (0) or loading more (1)
		switch (loadMore) {
		// With 0, message 19 makes BaseActivityHandler call refreshFinish(1).
		case 0:
			activity.handler.sendEmptyMessage(19);
			break;

		// With 1, message 18 makes it call loadMoreFinish(1).
		case 1:
			activity.handler.sendEmptyMessage(18);
			break;

		// With -1, nothing is posted and only the toast is shown. Any other loadMore value leaves
		// just the hidden loader.
		case -1:
			if (showToast && !thisActivity.isFinishing()) {
				ToastUtils.showCenterToast(thisActivity, R.string.netMessage);
			}
			break;

		}
	}
}
