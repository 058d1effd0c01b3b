/*
 * Holds system settings as one object: version strings for update checks, ads, pricing plans,
 * slogans, comment templates, payment keys and an activity end time. Values are returned as
 * stored; getHasUpdateDate alone turns its text into a flag. Being Serializable, instances can be
 * written whole to an object stream, which requires ADsBean and the list element types to be
 * serializable as well.
 */
package com.jaldevik.clienthousekeeping.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/** 系统信息 */
public class SystemInfoBean implements Serializable {

	/** 支持客户端安卓版本，用于更新 */
	private String supportVersionClientAndroid;
	/** 广告 */
	private ADsBean ads;
	/** 系统消息版本号，用于更新 */
	private String systemMsgVersion;
	/** 广告版本号，用于更新 */
	private String adsi;
	/** 默认方案ID */
	private String defaultPlanID;
	/** 是否有更新 */
	private String hasUpdateDate;

	private String downloadUrl;
	/** 定价方案 */
	private List<PayPlanInfoBean> plan;

	/**
	 * Changing this value makes instances serialized with the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -1907177145793675611L;
	/** 周边阿姨 */
	private String nearBySlogan;
	/** 首页广告 */
	private String homeSlogan;
	/** 关于 */
	private String aboutSlogan;

	/** 1小时的价格 */
	private String pricePerHour;
	/** 服务区域 */
	private String serviceArea;

	/** 是否支持银联支付 */
	private boolean unionPay;

	/** 活动结束时间*/
	private String activityEndTime;

	/**
	 * Static accessor for the serialization constant above; it does not depend on any instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Returns the stored text as is; no date parsing happens here.
	 */
	public String getActivityEndTime() {
		return activityEndTime;
	}


	public void setActivityEndTime(String activityEndTime) {
		this.activityEndTime = activityEndTime;
	}


	/**
	 * Price and area stay text; callers parse them if they need numbers.
	 */
	public String getPricePerHour() {
		return pricePerHour;
	}


	public void setPricePerHour(String pricePerHour) {
		this.pricePerHour = pricePerHour;
	}


	public String getServiceArea() {
		return serviceArea;
	}


	public void setServiceArea(String serviceArea) {
		this.serviceArea = serviceArea;
	}


	/**
	 * Lists of AssessContentBean; null until the matching setter is called.
	 */
	private List<AssessContentBean> badComment;// 差评内容

	private List<AssessContentBean> goodComment;// 好评内容

	/**
	 * These three key strings are only stored and handed back by their getters; the setters assign
	 * them without this because the parameter names differ.
	 */
	private String APP_SECRET;
	/** 钱包密钥 */
	private String PARTNER_KEY;

	private String APP_KEY;

	/** 阿姨都是好样的 */
	private String auntShareSlogan;

	/** HeadView提示 */
	private String redPacketShareSlogan;

	private String loadingAD;


	public String getAboutSlogan() {
		return aboutSlogan;
	}

	public String getAPP_KEY() {
		return APP_KEY;
	}

	public String getAPP_SECRET() {
		return APP_SECRET;
	}

	public String getAuntShareSlogan() {
		return auntShareSlogan;
	}

	public List<AssessContentBean> getBadComment() {
		return badComment;
	}

	/**
	 * Only the plan ID is stored; matching it against the plan list is left to the caller.
	 */
	public String getDefaultPlanID() {
		return defaultPlanID;
	}
	
	public String getDownloadUrl() {
		return downloadUrl;
	}

	public List<AssessContentBean> getGoodComment() {
		return goodComment;
	}

	/**
	 * Only exact "Y" counts: "y", "N", null or empty all give false, unlike the case-insensitive
	 * "y" checks in SelectTimeAuntInfoBean.
	 */
	public boolean getHasUpdateDate() {
		if (!TextUtils.isEmpty(hasUpdateDate) && hasUpdateDate.equals("Y")) {
			return true;
		}
		return false;
	}
	
	public ADsBean getAds() {
		return ads;
	}

	public String getAdsi() {
		return adsi;
	}

	public String getHomeSlogan() {
		return homeSlogan;
	}

	public String getLoadingAD() {
		return loadingAD;
	}

	public String getNearBySlogan() {
		return nearBySlogan;
	}

	public String getPARTNER_KEY() {
		return PARTNER_KEY;
	}

	/**
	 * Returns the stored list itself, so changes made by a caller show up in this object.
	 */
	public List<PayPlanInfoBean> getPlan() {
		return plan;
	}

	public String getRedPacketShareSlogan() {
		return redPacketShareSlogan;
	}

	public String getSupportVersionClientAndroid() {
		return supportVersionClientAndroid;
	}

	
	public String getSystemMsgVersion() {
		return systemMsgVersion;
	}


	/**
	 * Defaults to false when never set.
	 */
	public boolean getUnionPay() {
		return unionPay;
	}


	public void setAboutSlogan(String aboutSlogan) {
		this.aboutSlogan = aboutSlogan;
	}


	public void setAPP_KEY(String appKey) {
		APP_KEY = appKey;
	}


	public void setAPP_SECRET(String appSecret) {
		APP_SECRET = appSecret;
	}

	public void setAuntShareSlogan(String auntShareSlogan) {
		this.auntShareSlogan = auntShareSlogan;
	}

	public void setBadComment(List<AssessContentBean> badComment) {
		this.badComment = badComment;
	}

	public void setDefaultPlanID(String defaultPlanID) {
		this.defaultPlanID = defaultPlanID;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	
	public void setGoodComment(List<AssessContentBean> goodComment) {
		this.goodComment = goodComment;
	}

	public void setHasUpdateDate(String hasUpdateDate) {
		this.hasUpdateDate = hasUpdateDate;
	}

	public void setAds(ADsBean ads) {
		this.ads = ads;
	}

	public void setAdsi(String adsi) {
		this.adsi = adsi;
	}

	public void setHomeSlogan(String homeSlogan) {
		this.homeSlogan = homeSlogan;
	}

	public void setLoadingAD(String loadingAD) {
		this.loadingAD = loadingAD;
	}

	public void setNearBySlogan(String nearBySlogan) {
		this.nearBySlogan = nearBySlogan;
	}

	public void setPARTNER_KEY(String partnerKey) {
		PARTNER_KEY = partnerKey;
	}

	public void setPlan(List<PayPlanInfoBean> plan) {
		this.plan = plan;
	}
	

	public void setRedPacketShareSlogan(String redPacketShareSlogan) {
		this.redPacketShareSlogan = redPacketShareSlogan;
	}

	public void setSupportVersionClientAndroid(String supportVersionClientAndroid) {
		this.supportVersionClientAndroid = supportVersionClientAndroid;
	}

	public void setSystemMsgVersion(String systemMsgVersion) {
		this.systemMsgVersion = systemMsgVersion;
	}


	public void setUnionPay(boolean unionPay) {
		this.unionPay = unionPay;
	}

	/** 旧页面的下单成功标语（会员、付款、普通）与激活套餐 */
	private String slogan9;
	private String slogan10;
	private String slogan11;
	private List<SystemActivatePlanBean> activatePlan;

	/**
	 * slogan9, slogan10, slogan11 and activatePlan have getters but no setters here, so no shown
	 * code assigns them; each stays null until assigned by other means.
	 */
	public String getSlogan9() {
		return slogan9;
	}

	public String getSlogan10() {
		return slogan10;
	}

	public String getSlogan11() {
		return slogan11;
	}

	public List<SystemActivatePlanBean> getActivatePlan() {
		return activatePlan;
	}
}
