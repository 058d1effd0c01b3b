/*
 * Pairs the current aunt with a list of earlier aunts, each a SelectTimeAuntBean with its own
 * schedule; both stay null until set.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.util.List;

/** 当前和历史阿姨的时间安排 */
public class SelectTimeBean {
	private SelectTimeAuntBean currentAunt;
	private List<SelectTimeAuntBean> historyAunt;
	
	public SelectTimeAuntBean getCurrentAunt() {
		return currentAunt;
	}
	public List<SelectTimeAuntBean> getHistoryAunt() {
		return historyAunt;
	}
	public void setCurrentAunt(SelectTimeAuntBean currentAunt) {
		this.currentAunt = currentAunt;
	}
	public void setHistoryAunt(List<SelectTimeAuntBean> historyAunt) {
		this.historyAunt = historyAunt;
	}
	
}
