/*
 * Builds the parameters for fetching the life-service categories; it reads no activity state.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.net.order.ServiceExtendApi;

import java.util.Map;

final class LifeServiceRequest extends
		com.jaldevik.clienthousekeeping.network2.ApiRequest {

	final LifeServiceActivity activity;

	LifeServiceRequest(LifeServiceActivity activity,
			Response.Listener listener, Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> getParams() {
		ServiceExtendApi.getInstance(activity);
		return ServiceExtendApi.getServiceExtendClass();
	}
}
