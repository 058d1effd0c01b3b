package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.net.ResultCallback;

/**
 * 个人信息提交结果
 */
final class MyInfoSubmitListener extends ResultCallback {
	private final MyInfoActivity activity;

	MyInfoSubmitListener(MyInfoActivity activity) {
		super(null);
		this.activity = activity;
	}

	@Override
	protected void onResult(BaseResultBean bean) {
		MyInfoActivity.handleSubmitResult(activity, bean);
	}

	@Override
	protected void onFailure() {
		activity.showNetworkError();
	}
}
