package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.net.ResultCallback;

/**
 * 下单完成页的客户信息（余额）
 */
final class ServiceFinishBalanceListener extends ResultCallback {
	private final ServiceFinishActivity activity;

	ServiceFinishBalanceListener(ServiceFinishActivity activity) {
		super(ClientInfoBean.class);
		this.activity = activity;
	}

	@Override
	protected void onResult(BaseResultBean bean) {
		ServiceFinishActivity.onBalanceLoaded(activity, bean);
	}

	@Override
	protected void onFailure() {
		activity.showNetworkTip();
	}
}
