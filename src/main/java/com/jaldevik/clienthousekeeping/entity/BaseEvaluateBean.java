package com.jaldevik.clienthousekeeping.entity;

import java.util.List;

/**
 * Groups an aunt's evaluation info, a list of EvaluateBean entries and a StatBean into one object;
 * all three start null until their setters are called.
 */
public class BaseEvaluateBean {

	private AuntEvaluateInfoBean auntInfo;
	
	private List<EvaluateBean> list;
	
	private StatBean stat;

	public AuntEvaluateInfoBean getAuntInfo() {
		return auntInfo;
	}

	public List<EvaluateBean> getList() {
		return list;
	}

	public StatBean getStat() {
		return stat;
	}

	public void setAuntInfo(AuntEvaluateInfoBean auntInfo) {
		this.auntInfo = auntInfo;
	}

	public void setList(List<EvaluateBean> list) {
		this.list = list;
	}

	public void setStat(StatBean stat) {
		this.stat = stat;
	}

}
