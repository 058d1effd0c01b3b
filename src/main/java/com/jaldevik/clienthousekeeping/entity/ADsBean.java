/*
 * Holds advertisement image URLs: two VIP image URLs with getters and setters, and four further
 * image fields that this class only reads.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;

public class ADsBean implements Serializable {
	private String vipImageUrl;
	private String vipImageUrl2;
	
	public String getVipImageUrl() {
		return vipImageUrl;
	}
	public String getVipImageUrl2() {
		return vipImageUrl2;
	}
	public void setVipImageUrl(String vipImageUrl) {
		this.vipImageUrl = vipImageUrl;
	}
	public void setVipImageUrl2(String vipImageUrl2) {
		this.vipImageUrl2 = vipImageUrl2;
	}

	/** 旧页面的广告图：下单成功（普通 l、付款 h、会员 i）与激活页（j） */
	private String h;
	private String i;
	private String j;
	private String l;

	/**
	 * Nothing in this class assigns h, i, j or l, so their getters return null unless other code
	 * fills these fields.
	 */
	public String getH() {
		return h;
	}

	public String getI() {
		return i;
	}

	public String getJ() {
		return j;
	}

	public String getL() {
		return l;
	}
}
