package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.entity.SystemInfoBean;
import com.jaldevik.clienthousekeeping.net.ResultCallback;

/**
 * 系统信息（服务套餐）加载结果，交给激活页或购买VIP页
 */
final class PlanLoadCallback extends ResultCallback {
	private final ActivateActivity activateActivity;
	private final PayActivity payActivity;

	PlanLoadCallback(ActivateActivity activity) {
		super(SystemInfoBean.class);
		activateActivity = activity;
		payActivity = null;
	}

	PlanLoadCallback(PayActivity activity) {
		super(SystemInfoBean.class);
		activateActivity = null;
		payActivity = activity;
	}

	@Override
	protected void onResult(BaseResultBean bean) {
		if (activateActivity != null) {
			ActivateActivity.onSystemInfoLoaded(activateActivity, bean);
		} else {
			PayActivity.onPlanLoaded(payActivity, bean);
		}
	}

	@Override
	protected void onFailure() {
		if (activateActivity != null) {
			activateActivity.showNetworkError();
		} else {
			payActivity.onRequestError(0);
		}
	}
}
