package com.jaldevik.clienthousekeeping.activity;

import com.google.gson.reflect.TypeToken;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.entity.MessageBean;
import com.jaldevik.clienthousekeeping.net.ResultCallback;

import java.util.List;

/**
 * 我的消息列表
 */
final class MyMessageLoadListener extends ResultCallback {
	private final MyMessageActivity activity;

	MyMessageLoadListener(MyMessageActivity activity) {
		super(new TypeToken<List<MessageBean>>() {
		}.getType());
		this.activity = activity;
	}

	@Override
	protected void onResult(BaseResultBean bean) {
		MyMessageActivity.handleMessageResult(activity, bean);
	}

	@Override
	protected void onFailure() {
		activity.showNetworkError();
	}
}
