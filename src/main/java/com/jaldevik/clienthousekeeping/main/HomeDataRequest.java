package com.jaldevik.clienthousekeeping.main;

import java.util.Map;

import com.android.volley.w;
import com.android.volley.x;
import com.android.volley.toolbox.y;
import com.jaldevik.clienthousekeeping.net.order.AuntListApi;

/**
 * Builds the parameters for the active aunt list, response type 0.
 */
final class HomeDataRequest extends y {
	final HomeOrderFragment fragment;

	HomeDataRequest(HomeOrderFragment fragment, x<String> listener,
			w errorListener) {
		super(listener, errorListener);
		this.fragment = fragment;
	}

	@Override
	protected Map<String, String> l() {
		// Called only for setup; getActivity() is null if the fragment has been detached.
		AuntListApi.getInstance(fragment.getActivity());
		return AuntListApi.getActiveAuntList();
	}
}
