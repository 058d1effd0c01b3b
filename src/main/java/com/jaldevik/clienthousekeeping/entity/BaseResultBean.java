/*
 * Wraps a server reply: a status code, a system time, a platform name and the payload object d.
 * isSuccessful reads the status code.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;

public class BaseResultBean implements Serializable {
	/**
	 * 返回状态码 1=成功
	 */
	private String result;
	/** 系统时间 */
	private String t;
	/** 当前运行平台 */
	private String env;
	/** 返回数据对象 */
	private SecondDBean d;
	private static final long serialVersionUID = 7719758808367686941L;

	public SecondDBean getD() {
		return d;
	}

	public String getEnv() {
		return env;
	}

	public String getResult() {
		return result;
	}

	public String getT() {
		return t;
	}
	
	/**
	 * True only when result is exactly "1". Any other code, such as "0" or " 1", gives false. If
	 * result is null this call throws NullPointerException, so result must be set first.
	 */
	public boolean isSuccessful() {
		return result.equals("1");
	}

	public void setD(SecondDBean d) {
		this.d = d;
	}

	public void setEnv(String env) {
		this.env = env;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setT(String t) {
		this.t = t;
	}

}
