/*
 * Pairs two reward lists, coupon data and red-envelope cash data, with plain accessors. Lists are
 * stored by reference and stay null until set, and the class neither combines nor totals them.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.util.List;

/**
 * 
 * @ClassName: OrderRewardDataBean
 * @Description: 订单数据
 */
public class OrderRewardDataBean {

	private List<ClientCouponsInfoBean> discountInfo; // 雇主礼券数据
	private List<ClientRedsInfoBean> redEnvelopes; // 雇主现金数据

	public List<ClientCouponsInfoBean> getDiscountInfo() {
		return discountInfo;
	}

	public List<ClientRedsInfoBean> getRedEnvelopes() {
		return redEnvelopes;
	}

	public void setDiscountInfo(List<ClientCouponsInfoBean> discountInfo) {
		this.discountInfo = discountInfo;
	}

	public void setRedEnvelopes(List<ClientRedsInfoBean> redEnvelopes) {
		this.redEnvelopes = redEnvelopes;
	}

}
