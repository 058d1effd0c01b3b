package com.jaldevik.clienthousekeeping.activity;

import com.google.gson.reflect.TypeToken;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.entity.MyNearMessageBean;
import com.jaldevik.clienthousekeeping.net.ResultCallback;

import java.util.List;

/**
 * 消息通知的一页
 */
final class MessageListHandler extends ResultCallback {
	private final MessageNotificationActivity activity;

	MessageListHandler(MessageNotificationActivity activity) {
		super(new TypeToken<List<MyNearMessageBean>>() {
		}.getType());
		this.activity = activity;
	}

	@Override
	protected void onResult(BaseResultBean bean) {
		MessageNotificationActivity.handleMessages(activity, bean);
		MessageNotificationActivity.resetLoading(activity);
	}

	@Override
	protected void onFailure() {
		activity.showNetworkError();
		MessageNotificationActivity.resetLoading(activity);
	}
}
