package com.jaldevik.clienthousekeeping.entity;

/**
 * One title/value line of a demand.
 */
public class DemandItemBean {
	private String title;
	private String value;

	public String getTitle() {
		return title;
	}

	public String getValue() {
		return value;
	}

}
