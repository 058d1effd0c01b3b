/*
 * Parses an order history response as a list of OrderDetailBean, using HistoryServiceTypeToken to
 * carry the generic list type, and passes the ResultBean to handleHistoryResult.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

final class HistoryServiceResponseListener implements com.android.volley.Response.Listener<String> {

	final HistoryServiceActivity activity;

	HistoryServiceResponseListener(HistoryServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(String response) {
		ResultBean result = ResultParser.getInstance(activity.activity).parseGeneric(response,
				new HistoryServiceTypeToken(this));
		activity.handleHistoryResult(result);
	}
}
