/*
 * Wraps a list of red envelope entries and a total amount kept as text.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.util.List;

/** 红包 */
public class RedEnvelopeBean {
	private List<RedEnvelopListInfoBean> list;
	private String totalMoney;

	public List<RedEnvelopListInfoBean> getList() {
		return list;
	}
	public String getTotalMoney() {
		return totalMoney;
	}
	public void setList(List<RedEnvelopListInfoBean> list) {
		this.list = list;
	}
	public void setTotalMoney(String totalMoney) {
		this.totalMoney = totalMoney;
	}

	/** 可用的红包金额 */
	public double getReceiveBalance() {
		// Null or empty text gives 0.0 and "12.5" gives 12.5; non-numeric text makes parseDouble
		// throw NumberFormatException.
		return totalMoney == null || totalMoney.equals("") ? 0.0 : Double.parseDouble(totalMoney);
	}
}
