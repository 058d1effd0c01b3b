package com.jaldevik.log.bean;

/**
 * 一条日志记录（表 tb_log 的一行）
 */
public class PendingRecord {

	private String user;
	private String time;
	private String site;
	private String param;
	private String sync;

	public String getUser() {
		return user;
	}

	public String getTime() {
		return time;
	}

	public String getSite() {
		return site;
	}

	public String getParam() {
		return param;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public void setSync(String sync) {
		this.sync = sync;
	}

}
