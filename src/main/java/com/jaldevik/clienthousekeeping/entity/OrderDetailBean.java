/*
 * Serializable holder for the details of one order: address, aunt contact, money amounts, service
 * items and time, status and a list of evaluation tags. All fields go through plain accessors with
 * no parsing, so amounts, times and status stay exactly the strings that were set.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailBean implements Serializable {
	private static final long serialVersionUID = 8471494107488007470L;

	private String address;// 上门地址
	private String auntID; // 阿姨id
	private String auntMobile; // 阿姨手机号
	private String auntName; // 阿姨名称
	/**
	 * Cash, price and discount text are strings, so no arithmetic or rounding happens here; "10"
	 * and "10.00" remain different values.
	 */
	private String cash;// 当服务类型为现金时的金额
	private String comment;// 用户评论
	private String createOrderTime; // 创建订单时间
	private String discountTxt;// 优惠券说明
	/**
	 * Unset ints read as 0, so a missing evaluation or recommendation flag looks the same as an
	 * explicit 0.
	 */
	private int evaluation;// 系统推荐评分
	private int isSystemRecommend;// 是否系统推荐
	private String orderID;// 订单id
	private String price;// 服务费用
	/**
	 * Several service items share one separated string; this class stores it whole and never
	 * splits it.
	 */
	private String service;// 服务项目(，分割)
	private String serviceTime;// 预约上门服务时间
	private String serviceType;// 服务类型
	/**
	 * Order status is text here, unlike the int status codes on the list beans, so comparisons
	 * against it are string comparisons.
	 */
	private String status;// 订单状态
	/**
	 * Serializing this bean also writes the tag list, so each AuntEvaluateContentBean must itself
	 * be serializable.
	 */
	private List<AuntEvaluateContentBean> tag; // 评价信息

	public String getAddress() {
		return address;
	}

	public String getAuntID() {
		return auntID;
	}

	public String getAuntMobile() {
		return auntMobile;
	}

	public String getAuntName() {
		return auntName;
	}

	public String getCash() {
		return cash;
	}

	public String getComment() {
		return comment;
	}

	public String getCreateOrderTime() {
		return createOrderTime;
	}

	public String getDiscountTxt() {
		return discountTxt;
	}

	public int getEvaluation() {
		return evaluation;
	}

	public int getIsSystemRecommend() {
		return isSystemRecommend;
	}

	public String getOrderID() {
		return orderID;
	}

	public String getPrice() {
		return price;
	}

	public String getService() {
		return service;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public String getServiceType() {
		return serviceType;
	}

	public String getStatus() {
		return status;
	}

	public List<AuntEvaluateContentBean> getTag() {
		return tag;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAuntID(String auntID) {
		this.auntID = auntID;
	}

	public void setAuntMobile(String auntMobile) {
		this.auntMobile = auntMobile;
	}

	public void setAuntName(String auntName) {
		this.auntName = auntName;
	}

	public void setCash(String cash) {
		this.cash = cash;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCreateOrderTime(String createOrderTime) {
		this.createOrderTime = createOrderTime;
	}

	public void setDiscountTxt(String discountTxt) {
		this.discountTxt = discountTxt;
	}

	public void setEvaluation(int evaluation) {
		this.evaluation = evaluation;
	}

	public void setIsSystemRecommend(int isSystemRecommend) {
		this.isSystemRecommend = isSystemRecommend;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setService(String service) {
		this.service = service;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTag(List<AuntEvaluateContentBean> tag) {
		this.tag = tag;
	}
}
