package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.BaseEvaluateBean;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.net.ResultCallback;

/**
 * 阿姨评价的一页
 */
final class AuntEvaluateCallback extends ResultCallback {
	private final AuntEvaluateActivity activity;

	AuntEvaluateCallback(AuntEvaluateActivity activity) {
		super(BaseEvaluateBean.class);
		this.activity = activity;
	}

	@Override
	protected void onResult(BaseResultBean bean) {
		AuntEvaluateActivity.showEvaluates(activity, bean);
		AuntEvaluateActivity.finishLoadingMore(activity);
	}

	@Override
	protected void onFailure() {
		activity.showNetworkError();
	}
}
