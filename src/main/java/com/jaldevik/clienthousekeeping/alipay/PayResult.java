package com.jaldevik.clienthousekeeping.alipay;

/**
 * 支付宝支付结果: reads the status code out of the SDK's answer
 * resultStatus={...};memo={...};result={...}
 */
public final class PayResult {

	public String resultStatus;

	public PayResult(String rawResult) {
		for (String field : rawResult.split(";")) {
			if (field.startsWith("resultStatus=")) {
				resultStatus = field.substring(field.indexOf('{') + 1, field.lastIndexOf('}'));
			}
		}
	}
}
