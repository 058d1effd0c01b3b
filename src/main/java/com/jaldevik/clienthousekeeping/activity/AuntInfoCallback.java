package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.AuntxInfoBean;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.net.ResultCallback;

/**
 * 签约阿姨的信息
 */
final class AuntInfoCallback extends ResultCallback {
	private final MyAuntActivity activity;

	AuntInfoCallback(MyAuntActivity activity) {
		super(AuntxInfoBean.class);
		this.activity = activity;
	}

	@Override
	protected void onResult(BaseResultBean bean) {
		MyAuntActivity.onAuntInfoLoaded(activity, bean);
	}

	@Override
	protected void onFailure() {
		activity.showNetworkTip();
	}
}
