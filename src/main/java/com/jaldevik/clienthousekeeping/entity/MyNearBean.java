/*
 * Plain holder for one nearby entry: address, ids, names, gender, service count and star rating,
 * set and read through accessors. The only derived value is isSexMan, which turns the gender text
 * into a boolean.
 */
package com.jaldevik.clienthousekeeping.entity;

import android.text.TextUtils;

/**
 * 
 * @ClassName: MyNearBean
 * @Description: 我的附近bean
 */
public class MyNearBean {

	private String address;
	private String auntID;
	private String auntName;
	private String clientID;
	private String gender;
	private String name;
	private String serviceNum;
	private int star;

	public String getAddress() {
		return address;
	}

	public String getAuntID() {
		return auntID;
	}

	public String getAuntName() {
		return auntName;
	}

	public String getClientID() {
		return clientID;
	}

	public String getGender() {
		return gender;
	}

	public String getName() {
		return name;
	}

	public String getServiceNum() {
		return serviceNum;
	}

	public int getStar() {
		return star;
	}

	/**
	 * Case-insensitive match on "M": "m" and "M" give true; null, empty or any other text such as
	 * "F" or "male" give false.
	 */
	public boolean isSexMan() {
		return !TextUtils.isEmpty(gender) && gender.equalsIgnoreCase("M");
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAuntID(String auntID) {
		this.auntID = auntID;
	}

	public void setAuntName(String auntName) {
		this.auntName = auntName;
	}

	public void setClientID(String clientID) {
		this.clientID = clientID;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setServiceNum(String serviceNum) {
		this.serviceNum = serviceNum;
	}

	public void setStar(int star) {
		this.star = star;
	}

}
