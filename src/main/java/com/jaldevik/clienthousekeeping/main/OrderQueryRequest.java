package com.jaldevik.clienthousekeeping.main;

import java.util.Map;

import com.android.volley.w;
import com.android.volley.x;
import com.android.volley.toolbox.y;
import com.jaldevik.clienthousekeeping.network.RequestApi;

/**
 * Rematch request built from the request ID saved when the dialog opened.
 */
final class OrderQueryRequest extends y {
	final HomeOrderFragment fragment;
	private final String requestId;

	OrderQueryRequest(HomeOrderFragment fragment, x<String> listener,
			w errorListener, String requestId) {
		super(listener, errorListener);
		this.fragment = fragment;
		this.requestId = requestId;
	}

	@Override
	protected Map<String, String> l() {
		// Called only so RequestApi is set up with the activity before the static call.
		RequestApi
				.getInstance(fragment.mainActivity);
		return RequestApi.rematchAunt(requestId);
	}
}
