package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.net.order.OrderApi;

import java.util.Map;

/**
 * Request that submits a detailed client order built from seven caller values plus the activity's
 * current age range.
 */
final class InfantCareOrderRequest extends
		com.jaldevik.clienthousekeeping.network2.ApiRequest {

	final InfantCareOrderActivity activity;
	private final String value1,value2,value3,value4,value5,value6,value7;

	InfantCareOrderRequest(InfantCareOrderActivity activity,
			Response.Listener paramx,
			Response.ErrorListener paramw,
			String value1, String value2,String value3,String value4,String value5,String value6,String value7) {
		super(paramx, paramw);
		this.activity = activity;
		this.value1 = value1;
		this.value2 = value2;
		this.value3 = value3;
		this.value4 = value4;
		this.value5 = value5;
		this.value6 = value6;
		this.value7 = value7;
	}

	@Override
	protected final Map<String, String> getParams() {
		OrderApi.getInstance(activity);
		return OrderApi.addDetailedClientRequest("", value1,value2,value3,value4,activity.startAge, activity.endAge,value5,value6,"1","", "", "",value7);
	}
}
