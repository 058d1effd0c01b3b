package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.net.ResultCallback;

/**
 * 支付成功页的客户信息（余额）
 */
final class BalanceCallback extends ResultCallback {
	private final ActivateSuccessActivity activity;

	BalanceCallback(ActivateSuccessActivity activity) {
		super(ClientInfoBean.class);
		this.activity = activity;
	}

	@Override
	protected void onResult(BaseResultBean bean) {
		ActivateSuccessActivity.onBalanceLoaded(activity, bean);
	}

	@Override
	protected void onFailure() {
		activity.showNetworkError();
	}
}
