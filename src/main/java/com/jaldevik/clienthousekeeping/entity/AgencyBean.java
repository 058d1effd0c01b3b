/*
 * Serializable holder for an agent's data in three groups of string fields, marked by the AB_, AI_
 * and AL_ prefixes. The AI_ group holds bank card details. Each field starts as an empty string,
 * and each has a plain getter and setter with no checks or conversion.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;

/**
 * 经济人信息
 */

public class AgencyBean implements Serializable {

    /**
     * Fixed so that serialized copies stay readable as long as the field set stays compatible.
     */
    private static final long serialVersionUID = 827373496767810730L;

    /**
     * Every field defaults to "" so a getter returns empty text rather than null, unless a setter
     * was given null.
     */
    private String AB_ShopName = "";

    // 店铺地址
    private String AB_Address = "";

    private String AB_ContactName = "";

    private String AB_ContactTel = "";

    /**
     * Holds the licence image value exactly as set, with no path or address building here.
     */
    private String AB_LicenseImg = "";

    private String AB_RegistrationTime = "";

    private String AB_LastUpdateTime = "";

    private String AB_ID = "";

    /**
     * Start of the bank card group: holder, card number and bank, plus its status and update time.
     */
    private String AI_CardHolder = "";

    private String AI_CardCode = "";

    private String AI_Bank = "";

    /**
     * Kept as raw text; callers must compare string values themselves.
     */
    private String AI_Status = "";

    private String AI_LastUpdateTime = "";

    /**
     * The AL_ group holds an account, an id and a deleted flag, all stored as strings.
     */
    private String AL_Account = "";

    private String AL_ID = "";

    /**
     * Stored as text rather than a boolean, so any flag value must be parsed by the caller.
     */
    private String AL_IsDeleted = "";

    /**
     * @return Address
     */
    public String getAB_Address() {
        return AB_Address;
    }

    /**
     * @return 经济人姓名
     */
    public String getAB_ContactName() {
        return AB_ContactName;
    }

    /**
     * @return 联系电话
     */
    public String getAB_ContactTel() {
        return AB_ContactTel;
    }

    /**
     * None of the getters trims or checks its value, so an empty string means the field was never
     * set or was set empty.
     */
    public String getAB_ID() {
        return AB_ID;
    }

    public String getAB_LastUpdateTime() {
        return AB_LastUpdateTime;
    }

    /**
     * @return 营业执照图片
     */
    public String getAB_LicenseImg() {
        return AB_LicenseImg;
    }

    /**
     * @return the aB_RegistrationTime
     */
    public String getAB_RegistrationTime() {
        return AB_RegistrationTime;
    }

    public String getAB_ShopName() {
        return AB_ShopName;
    }

    /**
     * @return 开设银行
     */
    public String getAI_Bank() {
        return AI_Bank;
    }

    /**
     * @return 银行卡号
     */
    public String getAI_CardCode() {
        return AI_CardCode;
    }

    /**
     * @return 开户人
     */
    public String getAI_CardHolder() {
        return AI_CardHolder;
    }

    public String getAI_LastUpdateTime() {
        return AI_LastUpdateTime;
    }

    public String getAI_Status() {
        return AI_Status;
    }

    public String getAL_Account() {
        return AL_Account;
    }

    public String getAL_ID() {
        return AL_ID;
    }

    public String getAL_IsDeleted() {
        return AL_IsDeleted;
    }

    /**
     * The setters store any value as given, including null, which replaces the empty default.
     */
    public void setAB_Address(final String address) {
        AB_Address = address;
    }

    public void setAB_ContactName(final String contactName) {
        AB_ContactName = contactName;
    }

    /**
     * Unlike the other setters, this parameter is not final, but the behaviour is the same.
     */
    public void setAB_ContactTel(String contactTel) {
        AB_ContactTel = contactTel;
    }

    /**
     * @param aB_ID
     *          the aB_ID to set
     */
    public void setAB_ID(final String aB_ID) {
        AB_ID = aB_ID;
    }

    /**
     * @param aB_LastUpdateTime
     *            the aB_LastUpdateTime to set
     */
    public void setAB_LastUpdateTime(final String aB_LastUpdateTime) {
        AB_LastUpdateTime = aB_LastUpdateTime;
    }

    public void setAB_LicenseImg(final String aB_LicenseImg) {
        AB_LicenseImg = aB_LicenseImg;
    }

    /**
     * @param aB_RegistrationTime
     *            the aB_RegistrationTime to set
     */
    public void setAB_RegistrationTime(final String aB_RegistrationTime) {
        AB_RegistrationTime = aB_RegistrationTime;
    }

    public void setAB_ShopName(final String aB_ShopName) {
        AB_ShopName = aB_ShopName;
    }

    public void setAI_Bank(final String aI_Bank) {
        AI_Bank = aI_Bank;
    }

    public void setAI_CardCode(final String aI_CardCode) {
        AI_CardCode = aI_CardCode;
    }

    public void setAI_CardHolder(final String aI_CardHolder) {
        AI_CardHolder = aI_CardHolder;
    }

    /**
     * @param aI_LastUpdateTime
     *            the aI_LastUpdateTime to set
     */
    public void setAI_LastUpdateTime(final String aI_LastUpdateTime) {
        AI_LastUpdateTime = aI_LastUpdateTime;
    }

    public void setAI_Status(final String aI_Status) {
        AI_Status = aI_Status;
    }

    public void setAL_Account(final String aL_Account) {
        AL_Account = aL_Account;
    }

    /**
     * @param aL_ID
     *            the aL_ID to set
     */
    public void setAL_ID(final String aL_ID) {
        AL_ID = aL_ID;
    }

    /**
     * @param aL_IsDeleted
     *            the aL_IsDeleted to set
     */
    public void setAL_IsDeleted(final String aL_IsDeleted) {
        AL_IsDeleted = aL_IsDeleted;
    }

}
