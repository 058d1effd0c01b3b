/*
 * Builds the parameter map for the order module's getOrderInfo call from a single order ID, using
 * the RequestParamBuilder that getInstance stores in a static field. If getOrderInfo runs before
 * getInstance, the builder call throws; the exception is printed and null is returned.
 */
package com.jaldevik.clienthousekeeping.net.order;

import android.content.Context;

import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.api.RequestParamBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 获取订单信息的接口
 */
public final class OrderInfoApi {

	private static OrderInfoApi instance = null;
	private static RequestParamBuilder sender = null;

	public synchronized static OrderInfoApi getInstance(Context context) {
		if (context == null) {
			throw new IllegalStateException("Context is needed here");
		}

		if (instance == null) {
			instance = new OrderInfoApi();
		}

		// Replaced on every call with the builder for the newest context.
		sender = RequestParamBuilder.getInstance(context);

		return instance;
	}

	/**
	 * 获取订单详细信息
	 * @param orderID 订单id
	 */
	public static Map<String, String> getOrderInfo(String orderID) {
		Map<String, String> map = null;
		try {
			JSONObject json = new JSONObject();
			json.put("orderID", orderID);

			map = sender.buildParams("order", "getOrderInfo", json.toString());
			map.toString();
			boolean debug = AppConstants.debug;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return map;
	}
}
