package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

/**
 * Routes complete-info responses: 0 is the message-send status, 1 is the login result with client
 * info.
 */
final class CompleteInfoResponseListener implements Response.Listener<String> {
	final CompleteInformationActivity activity;
	private final int type;

	CompleteInfoResponseListener(CompleteInformationActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public final void onResponse(String response) {
		ResultParser resultParser = ResultParser.getInstance(activity);
		if (type == 0) {
			CompleteInformationActivity.handleSendCodeResult(activity, resultParser.parseResult(response));
		} else if (type == 1) {
			CompleteInformationActivity.handleSubmitResult(activity,
					resultParser.parseClass(response, ClientInfoBean.class));
		}
	}
}
