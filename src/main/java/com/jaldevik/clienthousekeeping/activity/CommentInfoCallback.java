package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.AuntInfoCommentBean;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.net.ResultCallback;

/**
 * 要评价的阿姨的信息
 */
final class CommentInfoCallback extends ResultCallback {
	private final CommentActivity activity;

	CommentInfoCallback(CommentActivity activity) {
		super(AuntInfoCommentBean.class);
		this.activity = activity;
	}

	@Override
	protected void onResult(BaseResultBean bean) {
		CommentActivity.onAuntInfoLoaded(activity, bean);
	}

	@Override
	protected void onFailure() {
		activity.showNetworkError();
	}
}
