package com.jaldevik.clienthousekeeping.activity;

import android.os.Handler;
import android.os.Message;

import com.jaldevik.clienthousekeeping.alipay.PayResult;

/**
 * 支付宝的支付结果（what 100）交给激活页
 */
final class ActivateHandler extends Handler {
	private final ActivateActivity activity;

	ActivateHandler(ActivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 100) {
			ActivateActivity.handlePayResult(activity, new PayResult((String) msg.obj));
		}
	}
}
