/*
 * Holds one client row as seen from the housemaid's side: client ID, name and gender, online time,
 * current client count, number of families served and a sequence number. Every value is a string
 * with a plain getter and setter, and the class is Serializable.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;

/**
 * Function: 保姆的客户信息 bean
 */
public class ClientOfAuntInfoBean implements Serializable {
	/**
	 * Fixed serialization version; changing it breaks reading back instances serialized earlier.
	 */
	private static final long serialVersionUID = -1947775727805108975L;
	private String clientID;// 客户ID
    private String clientName;// 客户姓名
    private String clientGender;// 性别
    private String onlineTime;// 在线时长
    /**
     * Kept as text and never parsed here, so any numeric use must convert it and handle empty or
     * malformed values.
     */
    private String curClientCount;// 当前服务客户数
    private String serviceFamilyNum;// 服务过客户家庭数量
    /**
     * The sequence number is stored as received; the bean neither assigns it nor checks it against
     * other rows.
     */
    private String num;// 序号
    
    public String getClientGender() {
        return clientGender;
    }
    public String getClientID() {
        return clientID;
    }
    public String getClientName() {
        return clientName;
    }
    public String getCurClientCount() {
        return curClientCount;
    }
    public String getNum() {
        return num;
    }
    public String getOnlineTime() {
        return onlineTime;
    }
    public String getServiceFamilyNum() {
        return serviceFamilyNum;
    }
    public void setClientGender(String clientGender) {
        this.clientGender = clientGender;
    }
    public void setClientID(String clientID) {
        this.clientID = clientID;
    }
    public void setClientName(String clientName) {
        this.clientName = clientName;
    }
    public void setCurClientCount(String curClientCount) {
        this.curClientCount = curClientCount;
    }
    public void setNum(String num) {
        this.num = num;
    }
    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }
    public void setServiceFamilyNum(String serviceFamilyNum) {
        this.serviceFamilyNum = serviceFamilyNum;
    }
}
