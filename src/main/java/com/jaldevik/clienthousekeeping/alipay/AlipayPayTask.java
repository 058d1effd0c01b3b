package com.jaldevik.clienthousekeeping.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.constants.ServerConfig;
import com.jaldevik.clienthousekeeping.request.RequestIdGenerator;

/**
 * 支付宝支付: pays the amount through the Alipay SDK on a worker thread and posts the SDK's raw
 * answer to the handler as what 100. The trade number is kept in AppApplication.orderNumber for the
 * payment callback.
 */
public final class AlipayPayTask extends Thread {

	private final Activity activity;
	private final String amount;
	private final String planId;
	private final Handler handler;

	public AlipayPayTask(Activity activity, String amount, String planId, Handler handler) {
		this.activity = activity;
		this.amount = amount;
		this.planId = planId;
		this.handler = handler;
	}

	@Override
	public void run() {
		RequestIdGenerator.getInstance(activity);
		AppApplication.orderNumber = RequestIdGenerator.buildRequestId(planId);
		String orderInfo = "out_trade_no=\"" + AppApplication.orderNumber + "\"&subject=\"账户充值\"&total_fee=\""
				+ amount + "\"&notify_url=\"" + ServerConfig.getAlipayNotifyUrl(ServerConfig.pathType) + "\"";
		Message msg = new Message();
		msg.what = 100;
		msg.obj = new PayTask(activity).pay(orderInfo, true);
		handler.sendMessage(msg);
	}
}
