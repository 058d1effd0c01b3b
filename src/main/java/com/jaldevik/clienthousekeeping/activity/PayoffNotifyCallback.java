package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.net.ResultCallback;

/**
 * 结薪的支付回调已提交，页面不需要它的结果
 */
final class PayoffNotifyCallback extends ResultCallback {

	PayoffNotifyCallback(PayoffActivity activity) {
		super(null);
	}

	@Override
	protected void onResult(BaseResultBean bean) {
	}

	@Override
	protected void onFailure() {
	}
}
