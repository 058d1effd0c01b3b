package com.jaldevik.clienthousekeeping.activity;

import java.util.Map;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.clienthousekeeping.network.ClientApi;

/**
 * Request whose map comes from the client API's latest-service-address call; the activity
 * reference is kept so that call has a context.
 */
final class ConfirmOrderRequest extends y {
	final ConfirmOrderActivity activity;

	@Override
	protected final Map<String, String> l() {
		// The activity is only read here; the request keeps no other state of its own.
		return ClientApi.getInstance(activity)
		         .getLatestServiceAddress();
	}

	ConfirmOrderRequest(ConfirmOrderActivity activity,
	    x<String> listener, w responseListener) {
		super(listener, responseListener);
		this.activity = activity;
	}
}
