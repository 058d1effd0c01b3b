package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;

/**
 * Evaluation tag shown on an order or an aunt.
 */
public class AuntEvaluateContentBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;

	public String getName() {
		return name;
	}

}
