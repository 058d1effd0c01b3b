package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.SystemInfoBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

/**
 * Hands the system config answer to WelcomeActivity.handleSystemInfoResult.
 */
final class WelcomeResponseListener implements Response.Listener<String> {

	final WelcomeActivity activity;
	/** 0 is the system config request, the only one the screen sends. */
	final int actionType;

	WelcomeResponseListener(WelcomeActivity activity, int actionType) {
		this.activity = activity;
		this.actionType = actionType;
	}

	@Override
	public final void onResponse(String response) {
		WelcomeActivity.handleSystemInfoResult(activity, ResultParser
				.getInstance(activity).parseClass(response, SystemInfoBean.class));
	}
}
