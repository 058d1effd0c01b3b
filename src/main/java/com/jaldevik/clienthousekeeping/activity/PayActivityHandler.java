package com.jaldevik.clienthousekeeping.activity;

import android.os.Handler;
import android.os.Message;

import com.jaldevik.clienthousekeeping.alipay.PayResult;

/**
 * 支付宝的支付结果（what 100）交给购买VIP页
 */
final class PayActivityHandler extends Handler {
	private final PayActivity activity;

	PayActivityHandler(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 100) {
			PayActivity.handlePayResult(activity, new PayResult((String) msg.obj));
		}
	}
}
