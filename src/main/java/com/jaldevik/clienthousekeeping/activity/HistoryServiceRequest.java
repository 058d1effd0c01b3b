package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.clienthousekeeping.api.order.OrderHistoryApi;

import java.util.Map;

/**
 * Request for one page of order history.
 */
final class HistoryServiceRequest extends com.android.volley.toolbox.y {

	final HistoryServiceActivity activity;

	HistoryServiceRequest(HistoryServiceActivity activity,
			x<String> listener, w errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> l() {
		OrderHistoryApi.getInstance(activity.activity);
		// Page index is read at send time.
		return OrderHistoryApi.getOrderHistory(activity.pageIndex);
	}
}
