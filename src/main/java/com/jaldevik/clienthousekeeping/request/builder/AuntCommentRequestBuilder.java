package com.jaldevik.clienthousekeeping.request.builder;

import android.content.Context;

import com.jaldevik.clienthousekeeping.net.order.AuntListApi;
import com.jaldevik.clienthousekeeping.net.order.OrderApi;
import com.jaldevik.clienthousekeeping.net.order.OrderInfoApi;

import java.util.Map;

/**
 * 旧页面的订单参数：评价前的订单信息、下单、历史订单，都用现用的接口
 */
public final class AuntCommentRequestBuilder {

	public AuntCommentRequestBuilder(Context context) {
		OrderApi.getInstance(context);
		OrderInfoApi.getInstance(context);
		AuntListApi.getInstance(context);
	}

	/** 要评价的订单 */
	public Map<String, String> buildCommentInfo(String orderId) {
		return OrderInfoApi.getOrderInfo(orderId);
	}

	/** 历史订单的一页 */
	public Map<String, String> buildParams(int type, int page) {
		return AuntListApi.getOrderHistory(page);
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
