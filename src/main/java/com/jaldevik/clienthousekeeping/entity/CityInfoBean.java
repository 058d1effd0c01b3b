/*
 * Holds one city's service settings: name, short name, code and standard code, the minimum service
 * hours, the hourly price, and three slogan texts. Every value is a string, so callers parse any
 * number they need.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;

public class CityInfoBean implements Serializable {

	/**
	 * Same version literal as AuntBean and CityBean. Changing it breaks deserialization of
	 * instances stored under the old value.
	 */
	private static final long serialVersionUID = 5379866727489798713L;
	/**
	 * 城市编号
	 */
	private String cityCode;
	/**
	 * 城市名字
	 */
	private String cityName;
	/**
	 * 城市名字简写
	 */
	private String cityShortName;
	/**
	 * 城市标准编号
	 */
	private String cityStdCode;
	/**
	 * 最小服务时间
	 */
	private String minServiceHour;
	/**
	 * 每小时的价格
	 */
	private String pricePerHour;
	/**
	 * 服务区域口号
	 */
	private String serviceAreaSlogan;
	/**
	 * 服务价格口号
	 */
	private String servicePriceSlogan;
	/**
	 * 服务类型区域口号
	 */
	private String serviceTypeAreaSlogan;

	public String getCityCode() {
		return cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCityShortName() {
		return cityShortName;
	}

	public String getCityStdCode() {
		return cityStdCode;
	}

	/**
	 * Returned as text, like pricePerHour. A caller computing a minimum cost must parse both, for
	 * example "2" hours times "35" per hour gives 70, and must handle null or non-numeric text
	 * itself.
	 */
	public String getMinServiceHour() {
		return minServiceHour;
	}

	public String getPricePerHour() {
		return pricePerHour;
	}
	
	public String getServiceAreaSlogan() {
		return serviceAreaSlogan;
	}

	public String getServicePriceSlogan() {
		return servicePriceSlogan;
	}

	public String getServiceTypeAreaSlogan() {
		return serviceTypeAreaSlogan;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCityShortName(String cityShortName) {
		this.cityShortName = cityShortName;
	}

	public void setCityStdCode(String cityStdCode) {
		this.cityStdCode = cityStdCode;
	}

	public void setMinServiceHour(String minServiceHour) {
		this.minServiceHour = minServiceHour;
	}

	public void setPricePerHour(String pricePerHour) {
		this.pricePerHour = pricePerHour;
	}

	public void setServiceAreaSlogan(String serviceAreaSlogan) {
		this.serviceAreaSlogan = serviceAreaSlogan;
	}

	public void setServicePriceSlogan(String servicePriceSlogan) {
		this.servicePriceSlogan = servicePriceSlogan;
	}

	public void setServiceTypeAreaSlogan(String serviceTypeAreaSlogan) {
		this.serviceTypeAreaSlogan = serviceTypeAreaSlogan;
	}
}
