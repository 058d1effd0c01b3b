/*
 * Describes one city: full name, code, short name and the list of services open there, each stored
 * as the caller provides it.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;
import java.util.List;

public class CityBean implements Serializable {

	private static final long serialVersionUID = 5379866727489798713L;
	private String cityName;
	private String cityCode;
	private String cityShortName;
	private List<String> openService;
	
	public String getCityCode() {
		return cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCityShortName() {
		return cityShortName;
	}

	/**
	 * Returns the stored list itself, which is null if never set. Edits made through it change
	 * this bean.
	 */
	public List<String> getOpenService() {
		return openService;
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

	public void setOpenService(List<String> openService) {
		this.openService = openService;
	}

}
