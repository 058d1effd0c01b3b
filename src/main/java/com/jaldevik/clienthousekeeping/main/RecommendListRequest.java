/*
 * History list request sent from HomeOrderFragment.onReload; its params come from
 * AuntRecommendApi.fetchRecommendList with an empty argument, built when Volley asks for them, and
 * its reply is handled as responseType 1.
 */
package com.jaldevik.clienthousekeeping.main;

import java.util.Map;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.jaldevik.clienthousekeeping.api.aunt.AuntRecommendApi;

final class RecommendListRequest extends ApiRequest {
	final HomeOrderFragment fragment;

	RecommendListRequest(HomeOrderFragment fragment, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.fragment = fragment;
	}

	@Override
	protected Map<String, String> getParams() {
		AuntRecommendApi.getInstance(
				fragment.mainActivity);
		return AuntRecommendApi.fetchRecommendList("");
	}
}
