package com.jaldevik.clienthousekeeping.main;

import java.util.Map;

import com.android.volley.w;
import com.android.volley.x;
import com.android.volley.toolbox.y;
import com.jaldevik.clienthousekeeping.api.header.AuthHeaderBuilder;

/**
 * Request whose extra headers come from AuthHeaderBuilder, rebuilt on each call rather than cached
 * at construction.
 */
final class MainHeaderRequest extends y {
	final MainActivity activity;

	MainHeaderRequest(MainActivity activity, x<String> listener,
			w errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> l() {
		// The builder is initialised with the activity before every build, so the headers reflect
		// the state at send time.
		AuthHeaderBuilder.init(activity);
		return AuthHeaderBuilder.build();
	}
}
