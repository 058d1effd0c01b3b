package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;

/**
 * A sub item of a life service.
 */
public class LifeServiceItemSubBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String title;

	public String getTitle() {
		return title;
	}

}
