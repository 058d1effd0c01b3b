/*
 * Holds one day of an aunt's booked times and derives boolean flags from a busy level and two "y"
 * marker strings.
 */
package com.jaldevik.clienthousekeeping.entity;

import android.text.TextUtils;

import java.util.Arrays;

/** 每一天阿姨的被买时间信息 */
public class SelectTimeAuntInfoBean {
	private String date,isCreateOneOrder,hasTwoOrder;
	private float busyLevel;
	/**
	 * Both arrays are stored and returned as the same references, not copied.
	 */
	private String time[],typeTime[];//typeTime 是否为一单制时间段
	
	public String getDate() {
		return date;

	}
	
	public String[] getTime() {
		return time;
	}
	
	public String[] getTypeTime() {
		return typeTime;
	}
	public boolean isBusy() {
		// Strictly above 0.5: a level of 0.5 is not busy and 0.6 is.
		return busyLevel > 0.5f;
	}
	public boolean isCreateOneOrdered() {
		// Case-insensitive: "Y" and "y" give true; null, empty or any other text gives false.
		return !TextUtils.isEmpty(isCreateOneOrder) && isCreateOneOrder.toLowerCase().equals("y");
	}
	public boolean isHasTwoOrder() {
		return !TextUtils.isEmpty(hasTwoOrder) && hasTwoOrder.toLowerCase().equals("y");
	}
	public void setBusyLevel(float busyLevel) {
		this.busyLevel = busyLevel;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setHasTwoOrder(String hasTwoOrder) {
		this.hasTwoOrder = hasTwoOrder;
	}
	public void setIsCreateOneOrder(String isCreateOneOrder) {
		this.isCreateOneOrder = isCreateOneOrder;
	}
	public void setTime(String[] time) {
		this.time = time;
	}
	public void setTypeTime(String[] typeTime) {
		this.typeTime = typeTime;
	}
	
	@Override
	public String toString() {
		
		// typeTime and the two order markers are left out of this text.
		return "SelectTimeAuntInfoBean [date=" + date + ", busyLevel="
				+ busyLevel + ", time=" + Arrays.toString(time) + "]";
	}
}
