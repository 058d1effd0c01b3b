/*
 * Renew request sent from HomeOrderFragment's renew dialog: it posts the pending order id and the
 * chosen amount as strings, with params built by RequestApi.cancelRequest at send time.
 */
package com.jaldevik.clienthousekeeping.main;

import java.util.Map;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.jaldevik.clienthousekeeping.network.RequestApi;

final class OrderSubmitRequest extends ApiRequest {
	final HomeOrderFragment fragment;
	private final String requestId;
	/**
	 * The selected amount as a string, e.g. "3".
	 */
	private final String renewCount;

	OrderSubmitRequest(HomeOrderFragment fragment, Response.Listener<String> listener,
			Response.ErrorListener errorListener, String requestId,
			String renewPayCount) {
		super(listener, errorListener);
		this.fragment = fragment;
		this.requestId = requestId;
		this.renewCount = renewPayCount;
	}

	@Override
	protected Map<String, String> getParams() {
		RequestApi
				.getInstance(fragment.mainActivity);
		return RequestApi.cancelRequest(requestId,
				renewCount);
	}
}
