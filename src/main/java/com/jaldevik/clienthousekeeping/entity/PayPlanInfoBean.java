/*
 * Serializable holder for one recharge plan: an id, a price and a title, all kept as strings.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;

/**
 * 
 * @ClassName: PayPlanInfoBean
 * @Description: 充值方案
 */
public class PayPlanInfoBean implements Serializable {

	private static final long serialVersionUID = 2164954703923214244L;

	private String planID; // 充值方案id(value值)
	/**
	 * Price is text and never parsed here, so "100" and "100.00" are different values to equals.
	 */
	private String recharePrice;
	private String title;

	public String getPlanID() {
		return planID;
	}

	public String getRecharePrice() {
		return recharePrice;
	}

	public String getTitle() {
		return title;
	}

	public void setPlanID(String planID) {
		this.planID = planID;
	}

	public void setRecharePrice(String recharePrice) {
		this.recharePrice = recharePrice;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
