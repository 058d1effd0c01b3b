/*
 * Holds a consultation reply and can store it to, or load it back from, CommonPrefs under the keys
 * consultClientID, message and consultID. saveData writes the current fields. getData reads the
 * same keys, overwrites this instance's fields and returns a new bean with those values. Both call
 * getInstance with the Context before the static accessors.
 */
package com.jaldevik.clienthousekeeping.entity;

import android.content.Context;

import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;

/**
 * 
 * @ClassName: PostConsultMsgBean
 * @Description: 提交回复所需参数
 */
public class PostConsultMsgBean {

	private String consultClientID;// 资讯编号（发起咨询者的id）
	private String consultID; // 资讯id(自己的id)
	private String message;// 回复内容

	public PostConsultMsgBean() {
		super();
	}

	/**
	 * Argument order is consultClientID, message, consultID, which differs from the field order;
	 * swapping the last two compiles but fills the wrong fields.
	 */
	public PostConsultMsgBean(String consultClientID, String message, String consultID) {
		super();
		this.consultClientID = consultClientID;
		this.message = message;
		this.consultID = consultID;
	}

	public String getConsultClientID() {
		return consultClientID;
	}

	public String getConsultID() {
		return consultID;
	}

	public PostConsultMsgBean getData(Context mContext) {
		CommonPrefs.getInstance(mContext);
		consultClientID = (String) CommonPrefs.getCommonValue("consultClientID", "");
		message = (String) CommonPrefs.getCommonValue("message", "");
		consultID = (String) CommonPrefs.getCommonValue("consultID", "");
		PostConsultMsgBean msgBean = new PostConsultMsgBean();
		msgBean.setConsultClientID(consultClientID);
		msgBean.setMessage(message);
		msgBean.setConsultID(consultID);
		return msgBean;
	}

	public String getMessage() {
		return message;
	}

	public void saveData(Context mContext) {
		CommonPrefs.getInstance(mContext);
		CommonPrefs.putCommonValue("consultClientID", consultClientID);
		CommonPrefs.putCommonValue("message", message);
		CommonPrefs.putCommonValue("consultID", consultID);
	}

	public void setConsultClientID(String consultClientID) {
		this.consultClientID = consultClientID;
	}

	public void setConsultID(String consultID) {
		this.consultID = consultID;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
