package com.jaldevik.clienthousekeeping.entity;

/**
 * A client the aunt served before.
 */
public class HistoryClientBean {
	private String id;
	private String name;
	private boolean genderMan;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isGenderMan() {
		return genderMan;
	}

}
