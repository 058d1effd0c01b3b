package com.jaldevik.clienthousekeeping.entity;

import java.util.List;

/**
 * Holds reward entries split into three lists, described in the field comments as within the year,
 * outside the year and undated, plus a balance string that defaults to "0".
 */
public class BaseRewardListBean {

	/** 账户余额 */
	private String receiveBalance = "0";
	
	/** 年之内的奖励集合 */
	private List<RewardBean> y_list;
	
	/** 年之外的奖励集合 */
	private List<RewardBean> a_list;
	
	/** 无日期的奖励集合 */
	private List<RewardBean> n_list;

	/**
	 * Each list getter returns null until its setter runs; callers must check before iterating.
	 */
	public List<RewardBean> getA_list() {
		return a_list;
	}

	public List<RewardBean> getN_list() {
		return n_list;
	}

	public String getReceiveBalance() {
		return receiveBalance;
	}

	public List<RewardBean> getY_list() {
		return y_list;
	}

	public void setA_list(List<RewardBean> a_list) {
		this.a_list = a_list;
	}

	public void setN_list(List<RewardBean> n_list) {
		this.n_list = n_list;
	}

	public void setReceiveBalance(String receiveBalance) {
		this.receiveBalance = receiveBalance;
	}

	public void setY_list(List<RewardBean> y_list) {
		this.y_list = y_list;
	}

}
