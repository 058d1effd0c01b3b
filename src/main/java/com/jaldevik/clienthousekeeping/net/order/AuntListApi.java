/*
 * Builds request parameter maps for two server calls, an activity aunt list and a paged order
 * history. Each one serializes a JSONObject and passes it, with a module name and a method name,
 * to the shared RequestParamBuilder. getInstance must run first because both static methods read
 * the sender it stores; otherwise the builder call throws, the exception is printed and null is
 * returned.
 */
package com.jaldevik.clienthousekeeping.net.order;

import android.content.Context;

import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.api.RequestParamBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 订单记录接口
 */
public final class AuntListApi {

	private static AuntListApi instance = null;
	private static RequestParamBuilder sender = null;

	public synchronized static AuntListApi getInstance(Context context) {
		if (context == null) {
			throw new IllegalStateException("Context is needed here");
		}

		if (instance == null) {
			instance = new AuntListApi();
		}

		// Fetched again on every call, so the static methods use the builder for the most recent
		// context passed in.
		sender = RequestParamBuilder.getInstance(context);

		return instance;
	}

	/**
	 * 获取促销活动阿姨列表
	 */
	public static Map<String, String> getActiveAuntList() {
		Map<String, String> map = null;
		try {
			JSONObject json = new JSONObject();

			map = sender.buildParams("client", "getActiveAuntList",
					json.toString());
			map.toString();
			boolean debug = AppConstants.debug;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return map;
	}

	/**
	 * 历史订单分页显示
	 * @param nowPage 当前页
	 */
	public static Map<String, String> getOrderHistory(int nowPage) {
		Map<String, String> map = null;
		try {
			JSONObject json = new JSONObject();
			// Page size is fixed here, so for nowPage 3 the body carries perPage 20, nowPage 3 and
			// an empty order string.
			json.put("perPage", 20);// 默认 20条
			json.put("nowPage", nowPage);
			json.put("order", "");

			map = sender.buildParams("order", "getOrderHistory",
					json.toString());
			map.toString();
			boolean debug = AppConstants.debug;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return map;
	}
}
