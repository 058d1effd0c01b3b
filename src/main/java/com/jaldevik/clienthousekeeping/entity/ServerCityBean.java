/*
 * Holds one served city's code, full name and short name as a serializable value, read and written
 * only through plain getters and setters.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;

/**
 * 
 * 服务的城市
 * 
 */
public class ServerCityBean implements Serializable
{

	/**
	 * A fixed value lets serialized instances load again as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = -8689207437885842894L;

	private String cityCode;
	private String cityName;
	private String cityShortName;
	
	public String getCityCode()
	{
		return cityCode;
	}

	public String getCityName()
	{
		return cityName;
	}

	public String getCityShortName()
	{
		return cityShortName;
	}

	public void setCityCode(String cityCode)
	{
		this.cityCode = cityCode;
	}

	public void setCityName(String cityName)
	{
		this.cityName = cityName;
	}

	public void setCityShortName(String cityShortName)
	{
		this.cityShortName = cityShortName;
	}

}
