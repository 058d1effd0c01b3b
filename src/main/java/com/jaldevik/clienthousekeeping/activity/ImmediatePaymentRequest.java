package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.clienthousekeeping.network.RewardApi;

import java.util.Map;

/**
 * Request whose form parameters ask for the reward available for the activity's service hours.
 */
final class ImmediatePaymentRequest extends
		com.android.volley.toolbox.y {

	final ImmediatePaymentActivity activity;

	ImmediatePaymentRequest(ImmediatePaymentActivity activity,
			x paramx, w paramw) {
		super(paramx, paramw);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> l() {
		RewardApi rewardManage = RewardApi
				.getInstance(activity);
		Map<String, String> params = rewardManage
				.getRewardByPayment(activity.serviceHour);
		return params;
	}
}
