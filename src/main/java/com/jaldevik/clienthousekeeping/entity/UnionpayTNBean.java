package com.jaldevik.clienthousekeeping.entity;

/**
 * UnionPay transaction number of a recharge.
 */
public class UnionpayTNBean {
	private String tn;

	public String getTn() {
		return tn;
	}

}
