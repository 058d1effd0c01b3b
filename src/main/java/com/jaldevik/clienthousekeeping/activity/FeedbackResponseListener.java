/*
 * Turns the raw feedback response into a ResultBean with the generic result parser and passes it,
 * whatever it holds, to the activity's handleFeedbackResult.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

final class FeedbackResponseListener implements com.android.volley.Response.Listener<String> {

	final FeedbackActivity activity;

	FeedbackResponseListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(String response) {
		ResultBean result = ResultParser.getInstance(activity).parseResult(response);
		activity.handleFeedbackResult(result);
	}
}
