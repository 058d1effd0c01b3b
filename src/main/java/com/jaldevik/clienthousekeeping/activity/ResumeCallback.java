package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.AuntBean;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.net.ResultCallback;

/**
 * 阿姨简历
 */
final class ResumeCallback extends ResultCallback {
	private final AuntResumeActivity activity;

	ResumeCallback(AuntResumeActivity activity) {
		super(AuntBean.class);
		this.activity = activity;
	}

	@Override
	protected void onResult(BaseResultBean bean) {
		AuntResumeActivity.showAuntResume(activity, bean);
	}

	@Override
	protected void onFailure() {
		activity.showNetworkError();
	}
}
