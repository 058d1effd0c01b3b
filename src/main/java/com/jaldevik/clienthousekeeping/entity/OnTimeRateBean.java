package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;

/**
 * A punctuality question of the comment form.
 */
public class OnTimeRateBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String content;

	public String getId() {
		return id;
	}

	public String getContent() {
		return content;
	}
}
