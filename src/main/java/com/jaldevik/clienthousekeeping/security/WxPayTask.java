package com.jaldevik.clienthousekeeping.security;

import android.app.Activity;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.request.Md5Util;
import com.jaldevik.clienthousekeeping.request.RequestIdGenerator;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * 微信支付: sends a pay request for the amount to WeChat, which answers through
 * wxapi.WXPayEntryActivity. The trade number is kept in AppApplication.orderNumber for the payment
 * callback.
 */
public final class WxPayTask {

	private final Activity activity;
	private final String amount;
	private final String planId;
	private final IWXAPI api;

	public WxPayTask(Activity activity, String amount, String planId, IWXAPI api) {
		this.activity = activity;
		this.amount = amount;
		this.planId = planId;
		this.api = api;
	}

	public void pay() {
		RequestIdGenerator.getInstance(activity);
		AppApplication.orderNumber = RequestIdGenerator.buildRequestId(planId);
		PayReq req = new PayReq();
		req.appId = "YOUR_WX_APP_ID";
		req.prepayId = AppApplication.orderNumber;
		req.nonceStr = Md5Util.md5(AppApplication.orderNumber + amount);
		req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
		req.packageValue = "Sign=WXPay";
		req.transaction = AppApplication.orderNumber;
		api.registerApp("YOUR_WX_APP_ID");
		api.sendReq(req);
	}
}
