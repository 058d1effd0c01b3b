package com.jaldevik.clienthousekeeping.fragment;

import com.jaldevik.clienthousekeeping.network.RewardApi;

import java.util.Map;

/**
 * Request for coupons. Its parameters are built when the request asks for them, so the current
 * page is read then, not at construction.
 */
final class CouponRequest extends com.android.volley.toolbox.y {

	private final CouponsFragment fragment;

	CouponRequest(CouponsFragment fragment, com.android.volley.x<String> listener,
			com.android.volley.w errorListener) {
		super(listener, errorListener);
		this.fragment = fragment;
	}

	@Override
	protected Map<String, String> l() {
		// This call is made for its side effect before the static parameter call; its return value
		// is ignored.
		RewardApi.getInstance(fragment.getActivity());
		return RewardApi.getRewardsOfTypeTwo(fragment.page);
	}
}
