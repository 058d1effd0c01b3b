package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;

/**
 * 阿姨简历里一类服务的次数
 */
public class ServiceCountBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String serviceName;
	private String serviceCount;

	public String getServiceName() {
		return serviceName;
	}

	public String getServiceCount() {
		return serviceCount;
	}
}
