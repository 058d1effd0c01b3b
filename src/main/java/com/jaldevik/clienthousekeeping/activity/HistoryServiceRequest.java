/*
 * Request for one page of order history; it reads the page index from HistoryServiceActivity when
 * getParams runs and uses that activity's own activity field as the context.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.net.order.AuntListApi;

import java.util.Map;

final class HistoryServiceRequest extends com.jaldevik.clienthousekeeping.network2.ApiRequest {

	final HistoryServiceActivity activity;

	HistoryServiceRequest(HistoryServiceActivity activity,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> getParams() {
		AuntListApi.getInstance(activity.activity);
		return AuntListApi.getOrderHistory(activity.pageIndex);
	}
}
