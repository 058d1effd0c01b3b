/*
 * Request for the home screen's aunt list: its form params come from AuntListApi, set up with the
 * fragment's activity on each getParams call, so they reflect the state at send time.
 */
package com.jaldevik.clienthousekeeping.main;

import java.util.Map;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.jaldevik.clienthousekeeping.net.order.AuntListApi;

final class HomeDataRequest extends ApiRequest {
	final HomeOrderFragment fragment;

	HomeDataRequest(HomeOrderFragment fragment, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.fragment = fragment;
	}

	@Override
	protected Map<String, String> getParams() {
		AuntListApi.getInstance(fragment.getActivity());
		return AuntListApi.getActiveAuntList();
	}
}
