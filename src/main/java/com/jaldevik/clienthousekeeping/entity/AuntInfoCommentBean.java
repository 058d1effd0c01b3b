package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 保姆详情信息
 */

public class AuntInfoCommentBean implements Serializable {

	/**
	 * Serial version shared with the other aunt beans; it only has to stay fixed for this class.
	 */
	private static final long serialVersionUID = 5379866727489798713L;

	/** 保姆年龄 */
	private String AB_Age;

	/** 保姆经验 */
	private String AB_Experience;

	/** 好评度 */
	private String AB_GoodRate;

	/** 姓名 */
	private String AB_Name;

	/** 籍贯 */
	private String AB_Origin;

	/** 服务次数 */
	private String AB_ServiceTimes;

	/** 头像图片地址 */
	private String AB_ThumbImg;

	/** 保姆得分 */
	private String AS_AuntScore;

	/** 是否在培训 */
	private String AS_IsTraining;

	/** 已帮助家庭数 */
	private String AS_ServiceFamilyNum;

	/** 保姆ID */
	private String auntID;

	/** 准时率 */
	private List<OnTimeRateBean> ontimerate;

	/**
	 * @return the aB_Age
	 */
	public String getAB_Age() {
		// Numeric values such as age and rates are kept as strings and are not validated here.
		return AB_Age;
	}

	/**
	 * @return 保姆经验
	 */
	public String getAB_Experience() {
		return AB_Experience;
	}

	/**
	 * @return 好评度
	 */
	public String getAB_GoodRate() {
		return AB_GoodRate;
	}

	/**
	 * @return 姓名
	 */
	public String getAB_Name() {
		return AB_Name;
	}

	/**
	 * @return 籍贯
	 */
	public String getAB_Origin() {
		return AB_Origin;
	}

	/**
	 * @return 服务次数
	 */
	public String getAB_ServiceTimes() {
		return AB_ServiceTimes;
	}

	/**
	 * @return 头像图片地址
	 */
	public String getAB_ThumbImg() {
		return AB_ThumbImg;
	}

	/**
	 * @return 保姆得分
	 */
	public String getAS_AuntScore() {
		return AS_AuntScore;
	}

	/**
	 * @return 是否在培训
	 */
	public boolean getAS_IsTraining() {

		// Null or empty counts as not training; otherwise only "Y" in any case is true, so "N" or
		// any other value gives false.
		if (AS_IsTraining == null || AS_IsTraining.equals("")) {
			return false;
		}
		return AS_IsTraining.equalsIgnoreCase("Y");
	}

	/**
	 * @return 已帮助家庭数
	 */
	public String getAS_ServiceFamilyNum() {
		return AS_ServiceFamilyNum;
	}

	/**
	 * @return the auntID
	 */
	public String getAuntID() {
		return auntID;
	}

	/**
	 * @return the ontimerate
	 */
	public List<OnTimeRateBean> getOntimerate() {
		return ontimerate;
	}

	/**
	 * @param aB_Age
	 *            the aB_Age to set
	 */
	public void setAB_Age(final String aB_Age) {
		AB_Age = aB_Age;
	}

	/**
	 * @param aB_Experience
	 *            the aB_Experience to set
	 */
	public void setAB_Experience(final String aB_Experience) {
		AB_Experience = aB_Experience;
	}

	/**
	 * @param aB_GoodRate
	 *            the aB_GoodRate to set
	 */
	public void setAB_GoodRate(final String aB_GoodRate) {
		AB_GoodRate = aB_GoodRate;
	}

	/**
	 * @param aB_Name
	 *            the aB_Name to set
	 */
	public void setAB_Name(final String aB_Name) {
		AB_Name = aB_Name;
	}

	/**
	 * @param aB_Origin
	 *            the aB_Origin to set
	 */
	public void setAB_Origin(final String aB_Origin) {
		AB_Origin = aB_Origin;
	}

	/**
	 * @param aB_ServiceTimes
	 *            the aB_ServiceTimes to set
	 */
	public void setAB_ServiceTimes(final String aB_ServiceTimes) {
		AB_ServiceTimes = aB_ServiceTimes;
	}

	/**
	 * @param aB_ThumbImg
	 *            the aB_ThumbImg to set
	 */
	public void setAB_ThumbImg(final String aB_ThumbImg) {
		AB_ThumbImg = aB_ThumbImg;
	}

	/**
	 * @param aS_AuntScore
	 *            the aS_AuntScore to set
	 */
	public void setAS_AuntScore(String aS_AuntScore) {
		AS_AuntScore = aS_AuntScore;
	}

	/**
	 * @param aS_IsTraining
	 *            the aS_IsTraining to set
	 */
	public void setAS_IsTraining(String aS_IsTraining) {
		AS_IsTraining = aS_IsTraining;
	}

	/**
	 * @param aS_ServiceFamilyNum
	 *            the aS_ServiceFamilyNum to set
	 */
	public void setAS_ServiceFamilyNum(final String aS_ServiceFamilyNum) {
		AS_ServiceFamilyNum = aS_ServiceFamilyNum;
	}

	/**
	 * @param auntID
	 *            the auntID to set
	 */
	public void setAuntID(final String auntID) {
		this.auntID = auntID;
	}

	/**
	 * @param ontimerate
	 *            the ontimerate to set
	 */
	public void setOntimerate(List<OnTimeRateBean> ontimerate) {
		this.ontimerate = ontimerate;
	}

}
