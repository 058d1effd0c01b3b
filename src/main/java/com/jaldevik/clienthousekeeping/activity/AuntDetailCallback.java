package com.jaldevik.clienthousekeeping.activity;

import com.google.gson.reflect.TypeToken;
import com.jaldevik.clienthousekeeping.entity.AuntBean;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.net.ResultCallback;

import java.util.List;

/**
 * 阿姨列表的下一页
 */
final class AuntDetailCallback extends ResultCallback {
	private final AuntDetailActivity activity;

	AuntDetailCallback(AuntDetailActivity activity) {
		super(new TypeToken<List<AuntBean>>() {
		}.getType());
		this.activity = activity;
	}

	@Override
	protected void onResult(BaseResultBean bean) {
		AuntDetailActivity.appendAunts(activity, bean);
		AuntDetailActivity.finishLoadingMore(activity);
	}

	@Override
	protected void onFailure() {
		activity.showNetworkError();
		AuntDetailActivity.finishLoadingMore(activity);
	}
}
