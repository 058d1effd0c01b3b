package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;

/**
 * The client manager who follows a request.
 */
public class ClientManagerInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String headImg;
	private String name;
	private String mobile;

	public String getHeadImg() {
		return headImg;
	}

	public String getName() {
		return name;
	}

	public String getMobile() {
		return mobile;
	}

}
