package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.clienthousekeeping.api.aunt.AuntReviewApi;

import java.util.Map;

/**
 * Request that loads review data for the evaluate page.
 */
final class EvaluateOrderRequest extends com.android.volley.toolbox.y {

	final EvaluateOrderActivity activity;

	EvaluateOrderRequest(EvaluateOrderActivity activity,
			x<String> listener, w errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> l() {
		AuntReviewApi.getInstance(activity);
		return AuntReviewApi.fetchReviews();
	}
}
