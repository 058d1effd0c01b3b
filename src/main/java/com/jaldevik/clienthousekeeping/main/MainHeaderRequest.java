package com.jaldevik.clienthousekeeping.main;

import java.util.Map;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.jaldevik.clienthousekeeping.api2.AuthHeaderBuilder;

/**
 * City list request (common/getCityList); its form params come from AuthHeaderBuilder, rebuilt on
 * each call rather than cached at construction.
 */
final class MainHeaderRequest extends ApiRequest {
	final MainActivity activity;

	MainHeaderRequest(MainActivity activity, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		// The builder is initialised with the activity before every build, so the params reflect
		// the state at send time.
		AuthHeaderBuilder.getInstance(activity);
		return AuthHeaderBuilder.getCityList();
	}
}
