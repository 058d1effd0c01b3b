/*
 * Holds a housekeeper's profile: identity, age, origin, experience, service counts, good-review
 * rate, birthday, contact person, shop, address, agency, status, account and score. Almost every
 * value is stored as a string exactly as supplied. The only value this class derives is the
 * training flag, which getAS_IsTraining turns into a boolean. The object is Serializable and also
 * carries lists of RelevantBean extras and ServiceCountBean counts.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;
import java.util.List;

public class AuntBean implements Serializable {

	/**
	 * Fixed serialization version. If it changes, previously serialized instances fail to
	 * deserialize with InvalidClassException. CityBean, CityInfoBean and ClientCommunityInfoBean
	 * use the same literal.
	 */
	private static final long serialVersionUID = 5379866727489798713L;
	/** 阿姨ID */
	private String AB_ID;
	/** 阿姨名称 */
	private String AB_Name;
	/** 阿姨年龄 */
	private String AB_Age;
	/** 阿姨家乡 */
	private String AB_Origin;
	/** 阿姨工作经验 */
	private String AB_Experience;
	/** 阿姨服务时间 */
	private String AB_ServiceTimes;
	/** 阿姨上岗时间 */
	private String AB_TopTime;
	/** 阿姨接单数量 */
	private String AB_TakeOrderNum;
	/** 阿姨好评率 */
	private String AB_GoodRate;
	/** 阿姨生日 */
	private String AB_Birthday;
	/** 阿姨服务类型 */
	private String AB_ServiceType;
	/** 经理人联系电话 */
	private String AB_ContactTel;
	/** 经理人联系人 */
	private String AB_ContactName;
	/** 评价数量 */
	private String AB_EvaluationNum;
	/** 所属店名 */
	private String AB_ShopName;
	/** 阿姨地址 */
	private String AB_Address;
	/** 最后一次更新时间 */
	private String AB_LastUpdateTime;
	/** 所属代理ID */
	private String AB_AgencyID;
	/** 阿姨联系电话 */
	private String AI_Mobile;
	/** 阿姨经验 */
	private String AI_Experience;
	/** 阿姨性别 */
	private String AI_Gender;
	/** 阿姨最后一次更新时间 */
	private String AI_LastUpdateTime;

	/** 所处位置 */
	private String OB_Address;

	/** 阿姨状态 */
	private String AI_Status;
	/** 阿姨唯一标识码 */
	private String AI_Identification;
	/** 是否接受培训 */
	private String AS_IsTraining;
	/** 服务家庭数 */
	private String AS_ServiceFamilyNum;
	/** 阿姨账号 */
	private String AL_Account;

	/** 阿姨评分 */
	private String AS_AuntScore;

	/**
	 * goodRate, auntID and serviceType are stored apart from the similarly named AB_GoodRate,
	 * AB_ID and AB_ServiceType. Setting one leaves the other unchanged, so callers must read the
	 * field they actually filled.
	 */
	private String goodRate;

	private String auntID;

	private String serviceType;

	public String getAB_Address() {
		return AB_Address;
	}

	public String getAB_Age() {
		return AB_Age;
	}

	public String getAB_AgencyID() {
		return AB_AgencyID;
	}

	public String getAB_Birthday() {
		return AB_Birthday;
	}

	public String getAB_ContactName() {
		return AB_ContactName;
	}

	public String getAB_ContactTel() {
		return AB_ContactTel;
	}

	public String getAB_EvaluationNum() {
		return AB_EvaluationNum;
	}

	public String getAB_Experience() {
		return AB_Experience;
	}

	public String getAB_GoodRate() {
		return AB_GoodRate;
	}

	public String getAB_ID() {
		return AB_ID;
	}

	public String getAB_LastUpdateTime() {
		return AB_LastUpdateTime;
	}

	public String getAB_Name() {
		return AB_Name;
	}

	public String getAB_Origin() {
		return AB_Origin;
	}

	public String getAB_ServiceTimes() {
		return AB_ServiceTimes;
	}

	public String getAB_ServiceType() {
		return AB_ServiceType;
	}

	public String getAB_ShopName() {
		return AB_ShopName;
	}

	public String getAB_TakeOrderNum() {
		return AB_TakeOrderNum;
	}

	public String getAB_TopTime() {
		return AB_TopTime;
	}

	public String getAI_Experience() {
		return AI_Experience;
	}

	/**
	 * AI_Gender, like relevantArr and serviceCount, is only read in this class. Because nothing
	 * here assigns it, it stays null unless other code fills the field.
	 */
	public String getAI_Gender() {
		return AI_Gender;
	}

	public String getAI_Identification() {
		return AI_Identification;
	}

	public String getAI_LastUpdateTime() {
		return AI_LastUpdateTime;
	}

	public String getAI_Mobile() {
		return AI_Mobile;
	}

	public String getAI_Status() {
		return AI_Status;
	}

	public String getAL_Account() {
		return AL_Account;
	}

	public String getAS_AuntScore() {
		return AS_AuntScore;
	}

	/**
	 * True only when the stored flag equals "Y" ignoring case. For example, "y" and "Y" give true,
	 * while "N", "yes", an empty string or null give false. The null check runs first, so an unset
	 * flag returns false instead of throwing.
	 */
	public boolean getAS_IsTraining() {
		return AS_IsTraining != null && !AS_IsTraining.equals("")
				&& AS_IsTraining.equalsIgnoreCase("Y");
	}

	public String getAS_ServiceFamilyNum() {
		return AS_ServiceFamilyNum;
	}

	public String getAuntID() {
		return auntID;
	}

	public String getGoodRate() {
		return goodRate;
	}

	public String getOB_Address() {
		return OB_Address;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setAB_Address(String aB_Address) {
		AB_Address = aB_Address;
	}

	public void setAB_Age(String aB_Age) {
		AB_Age = aB_Age;
	}

	public void setAB_AgencyID(String aB_AgencyID) {
		AB_AgencyID = aB_AgencyID;
	}

	public void setAB_Birthday(String aB_Birthday) {
		AB_Birthday = aB_Birthday;
	}

	public void setAB_ContactName(String aB_ContactName) {
		AB_ContactName = aB_ContactName;
	}

	public void setAB_ContactTel(String aB_ContactTel) {
		AB_ContactTel = aB_ContactTel;
	}

	public void setAB_EvaluationNum(String aB_EvaluationNum) {
		AB_EvaluationNum = aB_EvaluationNum;
	}

	public void setAB_Experience(String aB_Experience) {
		AB_Experience = aB_Experience;
	}

	public void setAB_GoodRate(String aB_GoodRate) {
		AB_GoodRate = aB_GoodRate;
	}

	public void setAB_ID(String aB_ID) {
		AB_ID = aB_ID;
	}

	public void setAB_LastUpdateTime(String aB_LastUpdateTime) {
		AB_LastUpdateTime = aB_LastUpdateTime;
	}

	public void setAB_Name(String aB_Name) {
		AB_Name = aB_Name;
	}

	public void setAB_Origin(String aB_Origin) {
		AB_Origin = aB_Origin;
	}

	public void setAB_ServiceTimes(String aB_ServiceTimes) {
		AB_ServiceTimes = aB_ServiceTimes;
	}

	public void setAB_ServiceType(String aB_ServiceType) {
		AB_ServiceType = aB_ServiceType;
	}

	public void setAB_ShopName(String aB_ShopName) {
		AB_ShopName = aB_ShopName;
	}

	public void setAB_TakeOrderNum(String aB_TakeOrderNum) {
		AB_TakeOrderNum = aB_TakeOrderNum;
	}

	public void setAB_TopTime(String aB_TopTime) {
		AB_TopTime = aB_TopTime;
	}

	public void setAI_Experience(String aI_Experience) {
		AI_Experience = aI_Experience;
	}

	public void setAI_Identification(String aI_Identification) {
		AI_Identification = aI_Identification;
	}

	public void setAI_LastUpdateTime(String aI_LastUpdateTime) {
		AI_LastUpdateTime = aI_LastUpdateTime;
	}

	public void setAI_Mobile(String aI_Mobile) {
		AI_Mobile = aI_Mobile;
	}

	public void setAI_Status(String aI_Status) {
		AI_Status = aI_Status;
	}

	public void setAL_Account(String aL_Account) {
		AL_Account = aL_Account;
	}

	public void setAS_AuntScore(String aS_AuntScore) {
		AS_AuntScore = aS_AuntScore;
	}

	/**
	 * Stores the raw flag text. The matching getter returns only the derived boolean, so the
	 * original string cannot be read back through this class.
	 */
	public void setAS_IsTraining(String aS_IsTraining) {
		AS_IsTraining = aS_IsTraining;
	}

	public void setAS_ServiceFamilyNum(String aS_ServiceFamilyNum) {
		AS_ServiceFamilyNum = aS_ServiceFamilyNum;
	}

	public void setAuntID(String auntID) {
		this.auntID = auntID;
	}

	public void setGoodRate(String goodRate) {
		this.goodRate = goodRate;
	}

	public void setOB_Address(String oB_Address) {
		OB_Address = oB_Address;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	/** 简历的附加资料与各类服务的次数 */
	private List<RelevantBean> relevantArr;
	private List<ServiceCountBean> serviceCount;

	/**
	 * Returns the stored list reference as is. Callers get null when it was never filled, and
	 * changes they make to the list are seen by this bean.
	 */
	public List<RelevantBean> getRelevantArr() {
		return relevantArr;
	}

	public List<ServiceCountBean> getServiceCount() {
		return serviceCount;
	}
}
