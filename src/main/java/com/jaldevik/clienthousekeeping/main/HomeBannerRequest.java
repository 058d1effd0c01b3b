package com.jaldevik.clienthousekeeping.main;

import java.util.Map;

import com.android.volley.w;
import com.android.volley.x;
import com.android.volley.toolbox.y;
import com.jaldevik.clienthousekeeping.api.aunt.AuntRecommendApi;

/**
 * Sent with response type 1, whose handler fills the history list, not the banner pager.
 */
final class HomeBannerRequest extends y {
	final HomeOrderFragment fragment;

	HomeBannerRequest(HomeOrderFragment fragment, x<String> listener,
			w errorListener) {
		super(listener, errorListener);
		this.fragment = fragment;
	}

	@Override
	protected Map<String, String> l() {
		AuntRecommendApi.getInstance(
				fragment.mainActivity);
		// The parameter is an empty string here.
		return AuntRecommendApi.fetchRecommendList("");
	}
}
