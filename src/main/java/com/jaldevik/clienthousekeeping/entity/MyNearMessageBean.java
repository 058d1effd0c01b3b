/*
 * Serializable holder for one consultation message, with fields named after CC_-prefixed keys plus
 * two flag strings. Flag and gender text are kept exactly as set. isNewMessage, isReply and
 * isSexMan turn them into booleans, while getIsNew and getIsReply still return the raw text.
 * toString lists all twelve fields.
 */
package com.jaldevik.clienthousekeeping.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 
 * @ClassName: MyNearMessageBean
 * @Description: 咨询实体
 */
public class MyNearMessageBean implements Serializable {

	private static final long serialVersionUID = 5379866727489798713L;

	private String CC_AddTime;// 数据添加时间
	private String CC_ClientID;// 我的clientID
	private String CC_ConsultClientID;// 咨询ID
	private String CC_ConsultID;// 资讯ID(回复用)
	private String CC_Gender;// 阿姨性别（M为男）
	private String CC_ID;
	private String CC_LastUpdateTime;// 回复时间
	private String CC_Message;// 消息
	private String CC_Name;// 阿姨名称
	private String CC_Type;// 留言类型
	/**
	 * Stored as text; isNewMessage treats the number 1 as set and everything else as not set.
	 */
	private String isNew; // 是否为最新的 1是，0否
	private String isReply; // 是否回复过

	public String getCC_AddTime() {
		return CC_AddTime;
	}

	public String getCC_ClientID() {
		return CC_ClientID;
	}

	public String getCC_ConsultClientID() {
		return CC_ConsultClientID;
	}

	public String getCC_ConsultID() {
		return CC_ConsultID;
	}

	public String getCC_Gender() {
		return CC_Gender;
	}

	public String getCC_ID() {
		return CC_ID;
	}

	public String getCC_LastUpdateTime() {
		return CC_LastUpdateTime;
	}

	public String getCC_Message() {
		return CC_Message;
	}

	public String getCC_Name() {
		return CC_Name;
	}

	public String getCC_Type() {
		return CC_Type;
	}

	public String getIsNew() {
		return isNew;
	}

	public String getIsReply() {
		return isReply;
	}

	/**
	 * Null or empty gives false. Otherwise the text is parsed as a decimal int, so "1" and "+1"
	 * give true and "0" gives false. Non-numeric text such as "y" or " 1" throws
	 * NumberFormatException rather than returning false.
	 */
	public boolean isNewMessage() {
		return !TextUtils.isEmpty(isNew) && Integer.parseInt(isNew) == 1;
	}

	/**
	 * Applies the same parse-and-compare-to-1 rule, including the NumberFormatException on
	 * non-numeric text, to the isReply field, whose raw value is still available through
	 * getIsReply.
	 */
	public boolean isReply() {
		return !TextUtils.isEmpty(isReply) && Integer.parseInt(isReply) == 1;
	}

	/**
	 * Same rule as for gender elsewhere: "M" or "m" gives true; null, empty or other text gives
	 * false.
	 */
	public boolean isSexMan() {
		return !TextUtils.isEmpty(CC_Gender) && CC_Gender.equalsIgnoreCase("M");
	}

	/**
	 * Parameters start with a lowercase letter, so a bare assignment reaches the CC_ field without
	 * needing this.
	 */
	public void setCC_AddTime(String cC_AddTime) {
		CC_AddTime = cC_AddTime;
	}

	public void setCC_ClientID(String cC_ClientID) {
		CC_ClientID = cC_ClientID;
	}

	public void setCC_ConsultClientID(String cC_ConsultClientID) {
		CC_ConsultClientID = cC_ConsultClientID;
	}

	public void setCC_ConsultID(String cC_ConsultID) {
		CC_ConsultID = cC_ConsultID;
	}

	public void setCC_Gender(String cC_Gender) {
		CC_Gender = cC_Gender;
	}

	public void setCC_ID(String cC_ID) {
		CC_ID = cC_ID;
	}

	public void setCC_LastUpdateTime(String cC_LastUpdateTime) {
		CC_LastUpdateTime = cC_LastUpdateTime;
	}

	public void setCC_Message(String cC_Message) {
		CC_Message = cC_Message;
	}

	public void setCC_Name(String cC_Name) {
		CC_Name = cC_Name;
	}

	public void setCC_Type(String cC_Type) {
		CC_Type = cC_Type;
	}

	public void setIsNew(String isNew) {
		this.isNew = isNew;
	}

	public void setIsReply(String isReply) {
		this.isReply = isReply;
	}

	@Override
	public String toString() {
		return "MyNearMessageBean [CC_ID=" + CC_ID + ", CC_ClientID=" + CC_ClientID + ", CC_ConsultClientID="
				+ CC_ConsultClientID + ", CC_Message=" + CC_Message + ", CC_Type=" + CC_Type + ", CC_ConsultID="
				+ CC_ConsultID + ", CC_AddTime=" + CC_AddTime + ", CC_LastUpdateTime=" + CC_LastUpdateTime
				+ ", CC_Name=" + CC_Name + ", CC_Gender=" + CC_Gender + ", isNew=" + isNew + ", isReply=" + isReply
				+ "]";
	}

}
