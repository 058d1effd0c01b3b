/*
 * Request that submits an order evaluation, building its parameters from the activity's order id,
 * rating, comment and selected tags at the moment getParams runs, so values edited before sending
 * are the ones sent.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

final class EvaluateOrderSubmitRequest extends com.jaldevik.clienthousekeeping.network2.ApiRequest {

	final EvaluateOrderActivity activity;

	EvaluateOrderSubmitRequest(EvaluateOrderActivity activity,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> getParams() {
		ClientApi.getInstance(activity);
		return ClientApi.pushComment(activity.orderId,
				activity.rating, activity.comment,
				activity.selectedTags);
	}
}
