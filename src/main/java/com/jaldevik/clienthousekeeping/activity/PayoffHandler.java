package com.jaldevik.clienthousekeeping.activity;

import android.os.Handler;
import android.os.Message;

import com.jaldevik.clienthousekeeping.alipay.PayResult;

/**
 * 支付宝的支付结果（what 100）交给结薪页
 */
final class PayoffHandler extends Handler {
	private final PayoffActivity activity;

	PayoffHandler(PayoffActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 100) {
			PayoffActivity.handlePayResult(activity, new PayResult((String) msg.obj));
		}
	}
}
