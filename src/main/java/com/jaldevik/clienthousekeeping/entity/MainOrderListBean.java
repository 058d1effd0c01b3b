/*
 * Serializable holder for one order within a main list entry: id, status codes, service start
 * text, duration and end time. The only logic is in the end-time accessor, which keeps the value
 * boxed so it can be absent and maps absence to 0 on read.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;

public class MainOrderListBean implements Serializable {

	private static final long serialVersionUID = 12312313L;

	private int clientType;// 客户已经点击的阶段
	private String orderID;// 订单id
	private int orderStatus;// 服务状态
	/**
	 * Boxed Long so the field can be null before it is set; the setter takes a primitive long, so
	 * once set it can never become null again.
	 */
	private Long serviceEndTime;// 服务结束时间
	private int serviceHour;// 订单服务时长
	private String serviceTime;// 上工时间

	public int getClientType() {
		return clientType;
	}

	public String getOrderID() {
		return orderID;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public long getServiceEndTime() {
		// unset value reads as 0 instead of failing on unboxing
		return serviceEndTime == null ? 0L : serviceEndTime;
	}

	public int getServiceHour() {
		return serviceHour;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public void setClientType(int clientType) {
		this.clientType = clientType;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setServiceEndTime(long serviceEndTime) {
		this.serviceEndTime = serviceEndTime;
	}

	public void setServiceHour(int serviceHour) {
		this.serviceHour = serviceHour;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

}
