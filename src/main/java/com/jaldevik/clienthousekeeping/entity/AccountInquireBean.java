/*
 * Carries one row of an account's transaction history. The date, amount and resulting balance are
 * kept as strings, along with a title and remark, and the refund flag and record type are kept as
 * integer codes, all as received.
 */
package com.jaldevik.clienthousekeeping.entity;

public class AccountInquireBean {
	/** 日期 */
	private String date;
	/** 金额 */
	private String price;
	/** 账户余额 */
	private String balance;
	/** 流水记录备注 */
	private String remark;
	/** 流水记录标题 */
	private String title;
	/** 是否已经退款 */
	private int isRefund;
	/** 类型 */
	private int type;
	
	
	public String getBalance() {
		return balance;
	}
	public String getDate() {
		return date;
	}
	/**
	 * Returns the raw refund code. An unset field reads 0, and this class gives no meaning to any
	 * particular value.
	 */
	public int getIsRefund() {
		return isRefund;
	}
	public String getPrice() {
		return price;
	}
	public String getRemark() {
		return remark;
	}
	public String getTitle() {
		return title;
	}
	public int getType() {
		return type;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setIsRefund(int isRefund) {
		this.isRefund = isRefund;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(int type) {
		this.type = type;
	}
	
	
	
	
}
