/*
 * Request that fetches review data for EvaluateOrderActivity; its parameters come from
 * AuntReviewApi.fetchReviews and read no activity field.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.api.aunt.AuntReviewApi;

import java.util.Map;

final class EvaluateOrderRequest extends com.jaldevik.clienthousekeeping.network2.ApiRequest {

	final EvaluateOrderActivity activity;

	EvaluateOrderRequest(EvaluateOrderActivity activity,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> getParams() {
		// Called only for its effect; the returned instance is discarded.
		AuntReviewApi.getInstance(activity);
		return AuntReviewApi.fetchReviews();
	}
}
