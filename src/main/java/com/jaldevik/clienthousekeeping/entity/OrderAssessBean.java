/*
 * Holds two lists of assessment tags, bad and good, set and read by reference with no merging or
 * checks. Either list stays null until its setter is called.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.util.List;

public class OrderAssessBean {

	private List<AssessContentBean> badComment; // 差评标签
	private List<AssessContentBean> goodComment; // 好评标签

	public List<AssessContentBean> getBadComment() {
		return badComment;
	}

	public List<AssessContentBean> getGoodComment() {
		return goodComment;
	}

	public void setBadComment(List<AssessContentBean> badComment) {
		this.badComment = badComment;
	}

	public void setGoodComment(List<AssessContentBean> goodComment) {
		this.goodComment = goodComment;
	}

}
