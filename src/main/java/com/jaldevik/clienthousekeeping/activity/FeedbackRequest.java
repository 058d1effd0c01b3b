/*
 * Request that sends user feedback, reading the content and contact fields from FeedbackActivity
 * when getParams runs rather than when the request is built.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

final class FeedbackRequest extends com.jaldevik.clienthousekeeping.network2.ApiRequest {

	final FeedbackActivity activity;

	FeedbackRequest(FeedbackActivity activity,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> getParams() {
		ClientApi.getInstance(activity);
		return ClientApi.feedbackByClient(activity.content,
				activity.contact);
	}
}
