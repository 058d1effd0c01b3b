package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.net.ResultCallback;

/**
 * 评价提交结果
 */
final class CommentSubmitCallback extends ResultCallback {
	private final CommentActivity activity;

	CommentSubmitCallback(CommentActivity activity) {
		super(null);
		this.activity = activity;
	}

	@Override
	protected void onResult(BaseResultBean bean) {
		CommentActivity.onCommentSubmitted(activity, bean);
	}

	@Override
	protected void onFailure() {
		activity.showNetworkError();
	}
}
