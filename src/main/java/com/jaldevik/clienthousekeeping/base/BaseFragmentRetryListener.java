package com.jaldevik.clienthousekeeping.base;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

final class BaseFragmentRetryListener implements
		Response.ErrorListener {

	final BaseFragment f;
	private final int loadMore;
	private final boolean showToast;
	private final Activity thisActivity;

	BaseFragmentRetryListener(BaseFragment f,
			int loadMore, Activity thisActivity) {
		this.f = f;
		this.loadMore = loadMore;
		this.showToast = true;
		this.thisActivity = thisActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		f.hideLoading();
		// Posts the "failed" message for refreshing (0) or loading more (1)
		switch (loadMore) {
		case 0:
			f.handler.sendEmptyMessage(19);
			break;

		case 1:
			f.handler.sendEmptyMessage(18);
			break;

		case -1:
			if (showToast && !thisActivity.isFinishing()) {
				ToastUtils.showCenterToast(thisActivity, R.string.netMessage);
			}
			break;
		}
	}
}
