/*
 * Holds current weather as four text fields plus a list of WeatherReportBean entries; no values
 * are parsed or checked.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.util.List;

/** 天气信息 */
public class WeatherInfoBean {
	private List<WeatherReportBean> list;
	/**
	 * Temperature, wind level and direction stay strings, so units and formats are whatever was
	 * stored; all are null until set.
	 */
	private String weather, windLevel, windDirection,temp;

	public List<WeatherReportBean> getList() {
		return list;
	}

	public String getTemp() {
		return temp;
	}

	public String getWeather() {
		return weather;
	}

	public String getWindDirection() {
		return windDirection;
	}
	
	public String getWindLevel() {
		return windLevel;
	}

	public void setList(List<WeatherReportBean> list) {
		this.list = list;
	}

	public void setTemp(String temp) {
		this.temp = temp;
	}
	public void setWeather(String weather) {
		this.weather = weather;
	}
	public void setWindDirection(String windDirection) {
		this.windDirection = windDirection;
	}
	public void setWindLevel(String windLevel) {
		this.windLevel = windLevel;
	}
}
