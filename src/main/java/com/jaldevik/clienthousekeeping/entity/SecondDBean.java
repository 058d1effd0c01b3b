/*
 * Holds one reply from a server request: action and bean names, an execution time string, a nested
 * DataBean and an untyped object. Both classes are Serializable, so a reply can be written to an
 * object stream; that succeeds only when the runtime values in object and clientInfo are
 * serializable too, otherwise NotSerializableException is thrown.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;

/** 请求服务器返回中的一 */
public class SecondDBean implements Serializable{
	private static final long serialVersionUID = 3427831909994372703L;
	private String action;
	private String bean;
	private String excutionTime;
	private DataBean data;
	private Object object;

	public String getAction() {
		return action;
	}

	public String getBean() {
		return bean;
	}

	public DataBean getData() {
		return data;
	}

	public String getExcutionTime() {
		return excutionTime;
	}

	public Object getObject() {
		return object;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setBean(String bean) {
		this.bean = bean;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public void setExcutionTime(String excutionTime) {
		this.excutionTime = excutionTime;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	/**
	 * The "data" part of a reply.
	 */
	public static class DataBean implements Serializable {

		/**
		 * DataBean declares getters only, so none of these fields are filled by the shown setters;
		 * status and succeed stay as text, unlike the three boolean flags, which default to false.
		 */
		private static final long serialVersionUID = 1L;
		private String clientID;
		private ClientInfoBean clientInfo;
		private String errorMsg;
		private String status;
		private String succeed;
		private boolean hasOrderChange;
		private boolean hasReward;
		private boolean type;

		public String getClientID() {
			return clientID;
		}

		public ClientInfoBean getClientInfo() {
			return clientInfo;
		}

		public String getErrorMsg() {
			return errorMsg;
		}

		public String getStatus() {
			return status;
		}

		public String getSucceed() {
			return succeed;
		}

		public boolean getHasOrderChange() {
			return hasOrderChange;
		}

		public boolean getHasReward() {
			return hasReward;
		}

		public boolean getType() {
			return type;
		}
	}

}
