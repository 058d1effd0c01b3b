/*
 * Holds one voucher: name, title, ID, expiry time, prices and hours as strings, plus integer
 * status and usage codes. Three boolean getters derive used, expired and selected states from
 * those codes.
 */
package com.jaldevik.clienthousekeeping.entity;

public class ClientCouponsInfoBean {
	private int isUsed;
	/** 抵用券名称 */
	private String name;
	/** 抵用券到期时间 */
	private String overTime;
	/** 抵用券抵用价格(元) */
	private String payPrice;
	/** 抵用券原价格 */
	private String price;
	/** 抵用券id */
	private String rewardID;
	/** 抵用券抵用小时 */
	private String serviceHour;
	/** 抵用券的状态 2-已使用,3-已过期 */
	private int status;
	/** 抵用券标题 */
	private String title;
	
	private boolean isUse = false;
	
	private boolean isExpired = false;
	
	private boolean hasBeenUsed = false;
	
	public int getIsUsed() {
		return isUsed;
	}
	public String getName() {
		return name;
	}
	public String getOverTime() {
		return overTime;
	}
	public String getPayPrice() {
		return payPrice;
	}
	public String getPrice() {
		return price;
	}
	public String getRewardID() {
		return rewardID;
	}
	public String getServiceHour() {
		return serviceHour;
	}
	public int getStatus() {
		return status;
	}
	public String getTitle() {
		return title;
	}
	
	/**
	 * Once status has been seen as 3, this sets isExpired and keeps returning true, even if status
	 * later changes. Before that it returns the field's initial false.
	 */
	public boolean isExpired() {
		if (status == 3) isExpired = true;
		return isExpired;
	}
	
	/**
	 * Works like isExpired but for status 2. The first call that sees 2 sets the flag for good.
	 */
	public boolean isHasBeenUsed() {
		if (status == 2) hasBeenUsed = true;
		return hasBeenUsed;
	}
	
	/**
	 * True when isUsed is 1. Otherwise it falls back to the isUse field, which starts false and is
	 * not changed anywhere in this class.
	 */
	public boolean isUse() {
		return isUsed == 1 ? true : isUse;
	}
	public void setIsUsed(int isUsed) {
		this.isUsed = isUsed;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOverTime(String overTime) {
		this.overTime = overTime;
	}
	public void setPayPrice(String payPrice) {
		this.payPrice = payPrice;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setRewardID(String rewardID) {
		this.rewardID = rewardID;
	}
	public void setServiceHour(String serviceHour) {
		this.serviceHour = serviceHour;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
