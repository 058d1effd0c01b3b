package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

/**
 * Request whose parameters ask for the client's latest service address.
 */
final class InfantCareSimpleRequest extends
		com.jaldevik.clienthousekeeping.network2.ApiRequest {

	final InfantCareOrderActivity activity;

	InfantCareSimpleRequest(InfantCareOrderActivity activity,
			Response.Listener paramx, Response.ErrorListener paramw) {
		super(paramx, paramw);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> getParams() {
		ClientApi.getInstance(activity);
		return ClientApi.getLatestServiceAddress();
	}
}
