package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;

/**
 * Evaluation tag (good or bad comment option).
 */
public class AssessContentBean implements Serializable {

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
