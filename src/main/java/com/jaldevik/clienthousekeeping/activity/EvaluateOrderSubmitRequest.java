package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

/**
 * Request that submits the evaluation.
 */
final class EvaluateOrderSubmitRequest extends com.android.volley.toolbox.y {

	final EvaluateOrderActivity activity;

	EvaluateOrderSubmitRequest(EvaluateOrderActivity activity,
			x<String> listener, w errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> l() {
		ClientApi.getInstance(activity);
		// The order, rating, comment and tags are read when the parameters are built, so they
		// reflect the state at send time.
		return ClientApi.pushComment(activity.orderId,
				activity.rating, activity.comment,
				activity.selectedTags);
	}
}
