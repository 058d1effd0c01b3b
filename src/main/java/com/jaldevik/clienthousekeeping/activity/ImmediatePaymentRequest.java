/*
 * Builds the parameters for a reward lookup tied to a payment, using the service hours currently
 * set on ImmediatePaymentActivity.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network.RewardApi;

import java.util.Map;

final class ImmediatePaymentRequest extends
		com.jaldevik.clienthousekeeping.network2.ApiRequest {

	final ImmediatePaymentActivity activity;

	ImmediatePaymentRequest(ImmediatePaymentActivity activity,
			Response.Listener listener, Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> getParams() {
		RewardApi.getInstance(activity);
		// serviceHour is read at send time, not at construction, so a change made before the
		// request is sent is included.
		return RewardApi.getRewardByPayment(activity.serviceHour);
	}
}
