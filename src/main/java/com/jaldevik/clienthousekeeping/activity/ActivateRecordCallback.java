package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.net.ResultCallback;

/**
 * 付款记录已提交，页面不需要它的结果
 */
final class ActivateRecordCallback extends ResultCallback {

	ActivateRecordCallback(ActivateActivity activity) {
		super(null);
	}

	@Override
	protected void onResult(BaseResultBean bean) {
	}

	@Override
	protected void onFailure() {
	}
}
