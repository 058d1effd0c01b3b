package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.entity.BaseRewardListBean;
import com.jaldevik.clienthousekeeping.net.ResultCallback;

/**
 * 下单页可用的优惠券
 */
final class CouponResponseListener extends ResultCallback {
	private final ServiceDetailActivity activity;

	CouponResponseListener(ServiceDetailActivity activity) {
		super(BaseRewardListBean.class);
		this.activity = activity;
	}

	@Override
	protected void onResult(BaseResultBean bean) {
		if (bean != null && bean.getD() != null) {
			ServiceDetailActivity.showRewardList(activity, (BaseRewardListBean) bean.getD().getObject());
		}
	}

	@Override
	protected void onFailure() {
	}
}
