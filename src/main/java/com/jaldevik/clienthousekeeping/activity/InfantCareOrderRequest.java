/*
 * Builds the parameters for an infant-care order request. The text fields are fixed when the
 * request is created, while the age range is read from the activity when the request is sent.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.net.order.OrderApi;

import java.util.Map;

final class InfantCareOrderRequest extends
		com.jaldevik.clienthousekeeping.network2.ApiRequest {

	final InfantCareOrderActivity activity;
	/**
	 * These values are copied in at construction, so edits the user makes after this point do not
	 * reach this request.
	 */
	private final String requirementDetail,name,mobile,address,expectPrice,preProductionTime,flag;

	InfantCareOrderRequest(InfantCareOrderActivity activity,
			Response.Listener listener,
			Response.ErrorListener errorListener,
			String requirementDetail, String name,String mobile,String address,String expectPrice,String preProductionTime,String flag) {
		super(listener, errorListener);
		this.activity = activity;
		this.requirementDetail = requirementDetail;
		this.name = name;
		this.mobile = mobile;
		this.address = address;
		this.expectPrice = expectPrice;
		this.preProductionTime = preProductionTime;
		this.flag = flag;
	}

	@Override
	protected final Map<String, String> getParams() {
		OrderApi.getInstance(activity);
		// startAge and endAge come from the activity at send time, as set by
		// InfantCareAgeRangeListener. The empty strings and "1" are fixed values in positions of
		// the argument list, so their order must match addDetailedClientRequest.
		return OrderApi.addDetailedClientRequest("", requirementDetail,name,mobile,address,activity.startAge, activity.endAge,expectPrice,preProductionTime,"1","", "", "",flag);
	}
}
