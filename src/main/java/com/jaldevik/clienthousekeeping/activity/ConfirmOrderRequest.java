/*
 * Request whose parameter map comes from ClientApi.getLatestServiceAddress. The success and error
 * listeners go straight to ApiRequest, and the confirm-order activity is kept only as the context
 * for building the parameters.
 */
package com.jaldevik.clienthousekeeping.activity;

import java.util.Map;

import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network.ClientApi;

final class ConfirmOrderRequest extends ApiRequest {
	final ConfirmOrderActivity activity;

	@Override
	protected final Map<String, String> getParams() {
		return ClientApi.getInstance(activity)
		         .getLatestServiceAddress();
	}

	ConfirmOrderRequest(ConfirmOrderActivity activity,
	    Response.Listener<String> listener, Response.ErrorListener responseListener) {
		super(listener, responseListener);
		this.activity = activity;
	}
}
