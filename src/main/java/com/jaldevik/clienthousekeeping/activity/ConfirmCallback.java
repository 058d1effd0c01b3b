package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.net.ResultCallback;

/**
 * 设置工资的结果
 */
final class ConfirmCallback extends ResultCallback {
	private final MyAuntActivity activity;

	ConfirmCallback(MyAuntActivity activity) {
		super(null);
		this.activity = activity;
	}

	@Override
	protected void onResult(BaseResultBean bean) {
		MyAuntActivity.onUpdateSalaryResult(activity, bean);
	}

	@Override
	protected void onFailure() {
		activity.showNetworkTip();
	}
}
