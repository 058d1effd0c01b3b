/*
 * Builds the parameters for fetching the latest service address for the nanny order screen; it
 * reads no activity state.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

final class NannySimpleRequest extends
		com.jaldevik.clienthousekeeping.network2.ApiRequest {

	final NannyOrderActivity activity;

	NannySimpleRequest(NannyOrderActivity activity,
			Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> getParams() {
		ClientApi.getInstance(activity);
		return ClientApi.getLatestServiceAddress();
	}
}
