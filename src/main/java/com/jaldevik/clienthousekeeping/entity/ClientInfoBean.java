/*
 * Holds one client's profile, login token, account balances, community name and coordinates, and
 * order and VIP status, with plain getters and setters. Most values are kept as the strings they
 * arrive in and are not parsed, with one exception: isHasActiveOrder parses the active order count
 * and combines it with the hasActiveOrder flag. isVIP reduces the integer vipPlus to a yes or no.
 * The class is Serializable, so a whole instance can be written out and read back with Java
 * serialization.
 */
package com.jaldevik.clienthousekeeping.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Function:客户个人信息 bean
 */
public class ClientInfoBean implements Serializable {
    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1194848981478254846L;

    /**
     * Starts true and no setter writes it, so on a fresh instance isHasActiveOrder depends only on
     * the order count.
     */
    private boolean hasActiveOrder = true;

    private String clientID;
    private String name;
    private String gender;
    private String mobile;
    private String token;

    // 可用余额
    private String availableBalance;
    // 保姆冻结余额
    private String housemaidFrozenBalance;

    private String communityID;
    private String communityName;
    private String communityLng;
    private String communityLat;
    /**
     * Kept as text, but isHasActiveOrder parses it as a decimal integer, so it must be null, empty
     * or a valid integer.
     */
    private String activeOrderCount;
    private String lastServiceTime;

    /**
     * Any positive value makes isVIP return true; zero or a negative value returns false.
     */
    private int vipPlus;

    public String getActiveOrderCount() {
        return activeOrderCount;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getClientID() {
        return clientID;
    }

    public String getCommunityID() {
        return communityID;
    }

    public String getCommunityLat() {
        return communityLat;
    }

    public String getCommunityLng() {
        return communityLng;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getGender() {
        return gender;
    }

    public String getHousemaidFrozenBalance() {
        return housemaidFrozenBalance;
    }

    public String getLastServiceTime() {
        return lastServiceTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public int getVipPlus() {
        return vipPlus;
    }

    public boolean isHasActiveOrder() {
        // Null or empty gives false without parsing. "3" parses to 3, which is above zero, so the
        // stored flag is returned (true by default). "0" gives false. Text such as "abc" throws
        // NumberFormatException.
        return !TextUtils.isEmpty(activeOrderCount) && Integer.valueOf(activeOrderCount) > 0 ? hasActiveOrder : false;
    }

    public boolean isVIP() {
        return vipPlus > 0;
    }

    public void setActiveOrderCount(String activeOrderCount) {
        this.activeOrderCount = activeOrderCount;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public void setCommunityID(String communityID) {
        this.communityID = communityID;
    }

    public void setCommunityLat(String communityLat) {
        this.communityLat = communityLat;
    }

    public void setCommunityLng(String communityLng) {
        this.communityLng = communityLng;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHousemaidFrozenBalance(String housemaidFrozenBalance) {
        this.housemaidFrozenBalance = housemaidFrozenBalance;
    }

    public void setLastServiceTime(String lastServiceTime) {
        this.lastServiceTime = lastServiceTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVipPlus(int vipPlus) {
        this.vipPlus = vipPlus;
    }

    /** 签约阿姨：是否申请了长期阿姨、是否已审核通过 */
    private boolean isApplyLong;
    private boolean isExamine;

    /**
     * No setter in this class writes isApplyLong or isExamine, so a newly constructed instance
     * reports false for both.
     */
    public boolean getIsApplyLong() {
        return isApplyLong;
    }

    public boolean getIsExamine() {
        return isExamine;
    }
}
