/*
 * Describes one residential community: its distance, area, user count, central latitude and
 * longitude, city code, name and ID, all kept as strings. Only the user count getter changes what
 * it returns.
 */
package com.jaldevik.clienthousekeeping.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class ClientCommunityInfoBean implements Serializable {
	private static final long serialVersionUID = 5379866727489798713L;
	private String distance;
	private String area;
	private String userNum;
	private String centralLat;
	private String centralLng;
	private String cityCode;
	private String communityName;
	private String id;

	public String getArea() {
		return area;
	}

	public String getCentralLat() {
		return centralLat;
	}

	public String getCentralLng() {
		return centralLng;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getCommunityName() {
		return communityName;
	}

	public String getDistance() {
		return distance;
	}

	public String getId() {
		return id;
	}

	/**
	 * Treats a missing count as zero. A null or empty userNum returns "0", and any other text,
	 * such as "12", is returned unchanged. The stored field itself is never rewritten.
	 */
	public String getUserNum() {
		return TextUtils.isEmpty(userNum) ? "0" : userNum;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setCentralLat(String centralLat) {
		this.centralLat = centralLat;
	}

	public void setCentralLng(String centralLng) {
		this.centralLng = centralLng;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUserNum(String userNum) {
		this.userNum = userNum;
	}

}
