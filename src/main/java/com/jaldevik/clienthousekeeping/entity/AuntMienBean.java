/*
 * Holds the summary of one housekeeper for a list entry: ID, name, integer star rating,
 * served-family count and a training flag kept as text.
 */
package com.jaldevik.clienthousekeeping.entity;

import android.text.TextUtils;

public class AuntMienBean {

	private String auntID;
	private String name;
	private int star;
	private String isTraining;
	private int serviceFamilyNum;
	private boolean isTrain;

	public String getAuntID() {
		return auntID;
	}
	
	public String getIsTraining() {
		return isTraining;
	}

	public String getName() {
		return name;
	}

	public int getServiceFamilyNum() {
		return serviceFamilyNum;
	}

	public int getStar() {
		return star;
	}

	/**
	 * Derives the answer from the isTraining text only. Any non-empty value other than "n" or "N"
	 * counts as trained. For example, "Y" or "x" gives true, while null, "" or "N" gives false.
	 */
	public boolean isTrain() {
		return !TextUtils.isEmpty(isTraining)
				&& !isTraining.toLowerCase().equals("n");
	}

	public void setAuntID(String auntID) {
		this.auntID = auntID;
	}
	
	public void setIsTraining(String isTraining) {
		this.isTraining = isTraining;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setServiceFamilyNum(int serviceFamilyNum) {
		this.serviceFamilyNum = serviceFamilyNum;
	}

	public void setStar(int star) {
		this.star = star;
	}

}
