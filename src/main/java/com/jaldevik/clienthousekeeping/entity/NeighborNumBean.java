/*
 * Plain holder for four aunt counts, held by NeighborBean as auntClassNum. The counts are
 * independent: total is stored on its own and never checked against newNum plus ordinaryNum plus
 * recommendNum.
 */
package com.jaldevik.clienthousekeeping.entity;

/**
 * 阿姨等级数据
 */
public class NeighborNumBean {

	private int newNum;// 新入驻人数
	private int ordinaryNum;// 普通邻居人数
	private int recommendNum;// 星级阿姨人数
	private int total;// 全部附近阿姨人数

	public int getNewNum() {
		return newNum;
	}

	public int getOrdinaryNum() {
		return ordinaryNum;
	}

	public int getRecommendNum() {
		return recommendNum;
	}

	public int getTotal() {
		return total;
	}

	public void setNewNum(int newNum) {
		this.newNum = newNum;
	}

	public void setOrdinaryNum(int ordinaryNum) {
		this.ordinaryNum = ordinaryNum;
	}

	public void setRecommendNum(int recommendNum) {
		this.recommendNum = recommendNum;
	}

	public void setTotal(int total) {
		this.total = total;
	}

}
