/*
 * Builds the parameters for a long-term order request. The form values are fixed at construction,
 * while the address is read from the activity when the request is sent.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.net.order.OrderApi;

import java.util.Map;

final class LongTermOrderRequest extends
		com.jaldevik.clienthousekeeping.network2.ApiRequest {

	final LongTermOrderActivity activity;
	private final String demand,requirementDetail,language,name,mobile;

	LongTermOrderRequest(LongTermOrderActivity activity,
			Response.Listener listener,
			Response.ErrorListener errorListener,
			String demand, String requirementDetail,String language,String name,String mobile) {
		super(listener, errorListener);
		this.activity = activity;
		this.demand = demand;
		this.requirementDetail = requirementDetail;
		this.language = language;
		this.name = name;
		this.mobile = mobile;
	}

	@Override
	protected final Map<String, String> getParams() {
		OrderApi.getInstance(activity);
		// activity.address is read at send time, so an address loaded after this request was
		// created is still sent. The argument order must match addClientRequest.
		return OrderApi.addClientRequest(demand,requirementDetail,language,name,mobile, activity.address);
	}
}
