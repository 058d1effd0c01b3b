/*
 * Rematch request from the cancel dialog's left button: it posts the order id stored by
 * HomeOrderFragmentHandler, with params from RequestApi.rematchAunt built at send time, and its
 * reply is handled as responseType 2.
 */
package com.jaldevik.clienthousekeeping.main;

import java.util.Map;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.jaldevik.clienthousekeeping.network.RequestApi;

final class RematchRequest extends ApiRequest {
	final HomeOrderFragment fragment;
	private final String requestId;

	RematchRequest(HomeOrderFragment fragment, Response.Listener<String> listener,
			Response.ErrorListener errorListener, String requestId) {
		super(listener, errorListener);
		this.fragment = fragment;
		this.requestId = requestId;
	}

	@Override
	protected Map<String, String> getParams() {
		RequestApi
				.getInstance(fragment.mainActivity);
		return RequestApi.rematchAunt(requestId);
	}
}
