package com.jaldevik.clienthousekeeping.request.pay;

import android.content.Context;

import com.jaldevik.clienthousekeeping.api2.AuthHeaderBuilder;

import java.util.Map;

/**
 * 支付宝付款成功后的支付回调（payType 23）
 */
public final class PayNotifyRequestBuilder {

	public PayNotifyRequestBuilder(Context context) {
		AuthHeaderBuilder.getInstance(context);
	}

	public Map<String, String> build(double amount, int count, String tag, String remark, int payMethod) {
		return AuthHeaderBuilder.payWithType23(String.valueOf(amount));
	}
}
