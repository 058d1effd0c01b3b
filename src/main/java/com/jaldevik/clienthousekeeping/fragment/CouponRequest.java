/*
 * Coupon-list API request whose parameters come from RewardApi for the fragment's page, read each
 * time getParams runs, so a page advanced by the response listener reaches the next request.
 */
package com.jaldevik.clienthousekeeping.fragment;

import com.jaldevik.clienthousekeeping.network.RewardApi;

import java.util.Map;

final class CouponRequest extends com.jaldevik.clienthousekeeping.network2.ApiRequest {

	private final CouponsFragment fragment;

	CouponRequest(CouponsFragment fragment, com.android.volley.Response.Listener<String> listener,
			com.android.volley.Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.fragment = fragment;
	}

	@Override
	protected Map<String, String> getParams() {
		RewardApi.getInstance(fragment.getActivity());
		return RewardApi.getRewardsOfTypeTwo(fragment.page);
	}
}
