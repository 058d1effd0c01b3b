package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;

/**
 * 关联表
 */

public class RelevantBean implements Serializable {

	/**
	 * Serial version keeps stored copies readable while the fields match.
	 */
	private static final long serialVersionUID = 6751300721658513891L;
	
	/**
	 * Fields start as empty strings, so getters return "" unless a setter stores null.
	 */
	private String AR_ID = "";
	
	private String AR_ACID = "";
	
	private String AR_AddTime = "";
	
	private String AR_LastUpdateTime = "";

	/**
	 * @return the aR_ACID
	 */
	public String getAR_ACID() {
		return AR_ACID;
	}

	/**
	 * @return the aR_AddTime
	 */
	public String getAR_AddTime() {
		return AR_AddTime;
	}

	/**
	 * @return the aR_ID
	 */
	public String getAR_ID() {
		return AR_ID;
	}

	/**
	 * @return the aR_LastUpdateTime
	 */
	public String getAR_LastUpdateTime() {
		return AR_LastUpdateTime;
	}

	/**
	 * @param aR_ACID the aR_ACID to set
	 */
	public void setAR_ACID(String aR_ACID) {
		AR_ACID = aR_ACID;
	}

	/**
	 * @param aR_AddTime the aR_AddTime to set
	 */
	public void setAR_AddTime(String aR_AddTime) {
		AR_AddTime = aR_AddTime;
	}

	/**
	 * @param aR_ID the aR_ID to set
	 */
	public void setAR_ID(String aR_ID) {
		AR_ID = aR_ID;
	}

	/**
	 * @param aR_LastUpdateTime the aR_LastUpdateTime to set
	 */
	public void setAR_LastUpdateTime(String aR_LastUpdateTime) {
		AR_LastUpdateTime = aR_LastUpdateTime;
	}
	
}
