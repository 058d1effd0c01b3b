/*
 * Describes one aunt: identity, age, origin, class, price and service counts as strings, plus a
 * schedule of per-day SelectTimeAuntInfoBean entries. getServiceNumber parses serviceNum to an int
 * for numeric use, and toString prints only ID, name and schedule.
 */
package com.jaldevik.clienthousekeeping.entity;

import android.text.TextUtils;

import java.util.List;

/** 每个阿姨的时间安排*/
public class SelectTimeAuntBean {
	private String auntID, auntName;// 阿姨ID,阿姨姓名
	private String age;//年龄
	private String position;
	/**
	 * Starts as "0" so getServiceNumber returns 0 before any value is set.
	 */
	private String serviceNum = "0";//服务次数
	private String currentPrice;//当前单价
	private String serviceTimes;//向下取小时服务次数
	private String auntClass;//阿姨等级
	private String origin;//籍贯
	private String lastServiceTime;//最近服务时间
	/**
	 * One entry per day, each carrying that day's times and busy flags; null until setSchedule is
	 * called.
	 */
	private List<SelectTimeAuntInfoBean> schedule;
	
	public String getAge() {
		return age;
	}
	public String getAuntClass() {
		return auntClass;
	}
	public String getAuntID() {
		return auntID;
	}
	public String getAuntName() {
		return auntName;
	}
	public String getCurrentPrice() {
		return currentPrice;
	}
	public String getLastServiceTime() {
		return lastServiceTime;
	}
	public String getOrigin() {
		return origin;
	}
	public String getPosition() {
		return position;
	}
	public List<SelectTimeAuntInfoBean> getSchedule() {
		return schedule;
	}
	public String getServiceNum() {
		return serviceNum;
	}
	/**
	 * Null or empty gives 0 and "15" gives 15; text that is not an integer, such as "15.0", makes
	 * parseInt throw NumberFormatException.
	 */
	public int getServiceNumber() {
		return TextUtils.isEmpty(serviceNum) ? 0 : Integer.parseInt(serviceNum);
	}
	public String getServiceTimes() {
		return serviceTimes;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public void setAuntClass(String auntClass) {
		this.auntClass = auntClass;
	}
	public void setAuntID(String auntID) {
		this.auntID = auntID;
	}
	public void setAuntName(String auntName) {
		this.auntName = auntName;
	}
	public void setCurrentPrice(String currentPrice) {
		this.currentPrice = currentPrice;
	}
	public void setLastServiceTime(String lastServiceTime) {
		this.lastServiceTime = lastServiceTime;
	}
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public void setSchedule(List<SelectTimeAuntInfoBean> schedule) {
		this.schedule = schedule;
	}
	public void setServiceNum(String serviceNum) {
		this.serviceNum = serviceNum;
	}
	public void setServiceTimes(String serviceTimes) {
		this.serviceTimes = serviceTimes;
	}
	
	@Override
	public String toString() {
		
		// The schedule list prints through each SelectTimeAuntInfoBean.toString.
		return "SelectTimeAuntBean [auntID=" + auntID + ", auntName="
				+ auntName + ", schedule=" + schedule + "]";
	}

	
	
}
