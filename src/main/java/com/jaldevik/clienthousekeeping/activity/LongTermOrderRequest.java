package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.net.order.OrderApi;

import java.util.Map;

/**
 * Request that submits a client order from five caller values plus the activity's address.
 */
final class LongTermOrderRequest extends
		com.jaldevik.clienthousekeeping.network2.ApiRequest {

	final LongTermOrderActivity activity;
	private final String value1,value2,value3,value4,value5;

	LongTermOrderRequest(LongTermOrderActivity activity,
			Response.Listener paramx,
			Response.ErrorListener paramw,
			String value1, String value2,String value3,String value4,String value5) {
		super(paramx, paramw);
		this.activity = activity;
		this.value1 = value1;
		this.value2 = value2;
		this.value3 = value3;
		this.value4 = value4;
		this.value5 = value5;
	}

	@Override
	protected final Map<String, String> getParams() {
		OrderApi.getInstance(activity);
		return OrderApi.addClientRequest(value1,value2,value3,value4,value5, activity.address);
	}
}
