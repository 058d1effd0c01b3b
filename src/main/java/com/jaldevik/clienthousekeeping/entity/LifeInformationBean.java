/*
 * Holds one life-information message: a new-state value, add time, content URL, ID, delete flag,
 * last update time, title, type and type name. Most values are text passed through unchanged.
 * isNewMessage parses the new-state value as an integer. The setters assign without "this."
 * because their parameters are named sI_... and differ in case from the SI_... fields. The class
 * is Serializable.
 */
package com.jaldevik.clienthousekeeping.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Function: 生活资讯 Bean
 */
public class LifeInformationBean implements Serializable {

	/**
	 * Fixed serialization version; changing it breaks reading back instances serialized earlier.
	 */
	private static final long serialVersionUID = 5379866727489798713L;
    /**
     * isNewMessage parses this as a decimal integer, so it must be null, empty or a valid integer.
     */
    private String isNew;//消息的状态
	private String SI_AddTime;//时间
    private String SI_ContentUrl;//url
    private String SI_ID;//消息ID
    /**
     * Stored as received; this class does not interpret it or filter messages by it.
     */
    private String SI_IsDelete;//是否删除
    private String SI_LastUpdateTime;//消息活动时间
    private String SI_Title;//消息标题
    private String SI_Type;//消息类型
    private String SI_TypeName;//消息类型名称

    public String getIsNew() {
        return isNew;
    }

    public String getSI_AddTime() {
        return SI_AddTime;
    }

    public String getSI_ContentUrl() {
        return SI_ContentUrl;
    }

    public String getSI_ID() {
        return SI_ID;
    }

    public String getSI_IsDelete() {
        return SI_IsDelete;
    }

    public String getSI_LastUpdateTime() {
        return SI_LastUpdateTime;
    }

    public String getSI_Title() {
        return SI_Title;
    }

    public String getSI_Type() {
        return SI_Type;
    }

    public String getSI_TypeName() {
        return SI_TypeName;
    }

    public boolean isNewMessage() {
        // "2" parses to 2, which is above zero, so the result is true. "0" or a negative number
        // gives false. Null or empty gives false without parsing. Text such as "abc" throws
        // NumberFormatException.
        return !TextUtils.isEmpty(isNew) && Integer.parseInt(isNew) > 0 ? true : false;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public void setSI_AddTime(String sI_AddTime) {
        // The parameter sI_AddTime differs from the field SI_AddTime only in case, so the
        // unqualified name on the left refers to the field.
        SI_AddTime = sI_AddTime;
    }

    public void setSI_ContentUrl(String sI_ContentUrl) {
        SI_ContentUrl = sI_ContentUrl;
    }

    public void setSI_ID(String sI_ID) {
        SI_ID = sI_ID;
    }

    public void setSI_IsDelete(String sI_IsDelete) {
        SI_IsDelete = sI_IsDelete;
    }

    public void setSI_LastUpdateTime(String sI_LastUpdateTime) {
        SI_LastUpdateTime = sI_LastUpdateTime;
    }

    public void setSI_Title(String sI_Title) {
        SI_Title = sI_Title;
    }

    public void setSI_Type(String sI_Type) {
        SI_Type = sI_Type;
    }

    public void setSI_TypeName(String sI_TypeName) {
        SI_TypeName = sI_TypeName;
    }


}
