package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.net.ResultCallback;

/**
 * 申请签约阿姨的结果
 */
final class AddAuntCallback extends ResultCallback {
	private final MyAuntActivity activity;

	AddAuntCallback(MyAuntActivity activity) {
		super(null);
		this.activity = activity;
	}

	@Override
	protected void onResult(BaseResultBean bean) {
		MyAuntActivity.onAddAuntResult(activity, bean);
	}

	@Override
	protected void onFailure() {
		activity.showNetworkTip();
	}
}
