package com.jaldevik.clienthousekeeping.request.builder;

import android.content.Context;

import com.jaldevik.clienthousekeeping.api.RequestParamBuilder;
import com.jaldevik.clienthousekeeping.net.order.OrderApi;

import java.util.Map;

import org.json.JSONObject;

/**
 * 旧页面的订单参数：评价前的阿姨信息、历史订单（旧页面自己的接口），下单（现用的接口）
 */
public final class AuntCommentRequestBuilder {

	public AuntCommentRequestBuilder(Context context) {
		OrderApi.getInstance(context);
		RequestParamBuilder.getInstance(context);
	}

	/** 要评价的订单的阿姨和评价问题 */
	public Map<String, String> buildCommentInfo(String orderId) {
		JSONObject json = new JSONObject();
		try {
			json.put("orderID", orderId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RequestParamBuilder.buildParams("order", "getCommentInfo", json.toString());
	}

	/** 历史订单的一页，每页 15 条 */
	public Map<String, String> buildParams(int type, int page) {
		JSONObject json = new JSONObject();
		try {
			json.put("nowPage", page);
			json.put("perPage", 15);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RequestParamBuilder.buildParams("order", "getServiceRecord", json.toString());
	}

	/** 不指定阿姨下单 */
	public Map<String, String> build(String serviceHour, String count, String phone, long serviceTime,
			String address, String amount, int serviceType, String remark, String discountId,
			String receiveReward) {
		return OrderApi.createOrder("", serviceTime, address, serviceHour, remark, receiveReward, discountId);
	}

	/** 指定阿姨下单 */
	public Map<String, String> build(String orderId, String serviceHour, String auntIds, String count,
			String phone, long serviceTime, String address, String amount, int serviceType, String remark,
			String receiveReward, String discountId) {
		return OrderApi.createOrder(auntIds, serviceTime, address, serviceHour, remark, receiveReward, discountId);
	}
}
