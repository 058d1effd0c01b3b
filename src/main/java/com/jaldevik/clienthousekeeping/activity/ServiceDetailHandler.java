package com.jaldevik.clienthousekeeping.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 下单提醒框确认后提交订单
 */
final class ServiceDetailHandler extends Handler {
	private final ServiceDetailActivity activity;

	ServiceDetailHandler(ServiceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0 && !activity.isFinishing()) {
			activity.submitOrder();
		}
	}
}
