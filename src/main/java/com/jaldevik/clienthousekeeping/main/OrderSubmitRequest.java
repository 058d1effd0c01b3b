package com.jaldevik.clienthousekeeping.main;

import java.util.Map;

import com.android.volley.w;
import com.android.volley.x;
import com.android.volley.toolbox.y;
import com.jaldevik.clienthousekeeping.network.RequestApi;

/**
 * Renewal submit; its body comes from RequestApi.cancelRequest with the request ID and renewal
 * count.
 */
final class OrderSubmitRequest extends y {
	final HomeOrderFragment fragment;
	private final String requestId;
	private final String renewCount;

	OrderSubmitRequest(HomeOrderFragment fragment, x<String> listener,
			w errorListener, String requestId,
			String renewPayCount) {
		super(listener, errorListener);
		this.fragment = fragment;
		this.requestId = requestId;
		this.renewCount = renewPayCount;
	}

	@Override
	protected Map<String, String> l() {
		// The return value is dropped, so this call only sets up RequestApi with the activity
		// before the static call.
		RequestApi
				.getInstance(fragment.mainActivity);
		return RequestApi.cancelRequest(requestId,
				renewCount);
	}
}
