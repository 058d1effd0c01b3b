package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;

/**
 * 保姆星级
 */

public class AuntEvaluateInfoBean implements Serializable {

	/**
	 * Same serial version as the other aunt beans; each class serializes on its own, so the shared
	 * number causes no clash.
	 */
	private static final long serialVersionUID = 5379866727489798713L;

	/**	保姆ID	 */
	private String AB_ID;
	
	/**	保姆姓名 */
	private String AB_Name;
	
	/**	保姆ID	 */
	private String auntID;
	
	/** 保姆评级 */
	private String auntScore;
	
	/**	保姆服务次数 */
	private String serviceTimes;

	/**
	 * @return the aB_ID
	 */
	public String getAB_ID() {
		return AB_ID;
	}

	/**
	 * @return the aB_Name
	 */
	public String getAB_Name() {
		return AB_Name;
	}

	/**
	 * @return the auntID
	 */
	public String getAuntID() {
		return auntID;
	}

	/**
	 * @return the auntScore
	 */
	public String getAuntScore() {
		return auntScore;
	}

	/**
	 * @return the serviceTimes
	 */
	public String getServiceTimes() {
		return serviceTimes;
	}

	/**
	 * @param aB_ID the aB_ID to set
	 */
	public void setAB_ID(String aB_ID) {
		AB_ID = aB_ID;
	}

	/**
	 * @param aB_Name the aB_Name to set
	 */
	public void setAB_Name(String aB_Name) {
		AB_Name = aB_Name;
	}

	/**
	 * @param auntID the auntID to set
	 */
	public void setAuntID(String auntID) {
		this.auntID = auntID;
	}

	/**
	 * @param auntScore the auntScore to set
	 */
	public void setAuntScore(String auntScore) {
		this.auntScore = auntScore;
	}

	/**
	 * @param serviceTimes the serviceTimes to set
	 */
	public void setServiceTimes(String serviceTimes) {
		this.serviceTimes = serviceTimes;
	} 
	
	
}
