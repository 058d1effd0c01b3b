/*
 * Request that submits client feedback. The service type and content given at construction are
 * kept unchanged and become the parameter map through ClientApi.feedbackByClient when getParams
 * runs. The activity serves only as the context for ClientApi.getInstance.
 */
package com.jaldevik.clienthousekeeping.activity;

import java.util.Map;

import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network.ClientApi;

final class ContactServiceRequest extends ApiRequest {
	private final String serviceType;
	private final String content;
	final ContactServiceActivity activity;

	ContactServiceRequest(ContactServiceActivity activity,
	    Response.Listener<String> listener, Response.ErrorListener responseListener,
	    String serviceType, String content) {
		super(listener, responseListener);
		this.activity = activity;
		this.serviceType = serviceType;
		this.content = content;
	}

	@Override
	protected final Map<String, String> getParams() {
		return ClientApi.getInstance(activity)
		         .feedbackByClient(serviceType, content);
	}
}
