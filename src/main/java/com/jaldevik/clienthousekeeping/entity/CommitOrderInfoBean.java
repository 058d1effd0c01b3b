/*
 * Holds a draft order before it is committed: housemaid ID, hourly price, hours, address, service
 * time, description, total price, discount ID and a busy flag. The draft is stored in CommonPrefs
 * under one fixed key per field and restored from it. save writes every field except the discount
 * ID, and saveReward writes only the discount ID. getSaveData reads all of them back into this
 * instance. Each of these three methods calls CommonPrefs.getInstance(context) before using the
 * static accessors. The key names and stored value types must stay the same between writer and
 * reader, because getSaveData casts each stored value.
 */
package com.jaldevik.clienthousekeeping.entity;

import android.content.Context;

import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;

import java.io.Serializable;

public class CommitOrderInfoBean implements Serializable {
	private static final long serialVersionUID = -2881695404676519357L;

    /**
     * The string fields default to "", so their getters return null only if null is passed to a
     * setter or constructor.
     */
    private String auntID = ""; // 保姆ID
    private String servicePrice = ""; // 每小时服务价格
    private String serviceHour = ""; // 服务时长
    private String serviceAddress = "";// 用于获取服务地址
    private long serviceTimeMillis; // 服务时间，
    private String serviceDescription = ""; // 用于获取服务描述
    /**
     * Held as a double in memory but persisted as its String form, which getSaveData parses back.
     */
    private double currentPrice;// 当前总价格
    private String discountID = ""; // 优惠ID
    private boolean isAuntBusy = false; // 是否满期

    public CommitOrderInfoBean() {

    }

    /**
     * Sets only the discount ID; every other field keeps its default ("", 0 or false).
     */
    public CommitOrderInfoBean(String discountID) {
        this.discountID = discountID;
    }

    /**
     * Takes every field except the discount ID, which stays "".
     */
    public CommitOrderInfoBean(String auntID, String servicePrice, String serviceHour, String serviceAddress,
            long serviceTimeMillis, String serviceDescription, double currentPrice, boolean isAuntBusy) {
        this.auntID = auntID;
        this.servicePrice = servicePrice;
        this.serviceHour = serviceHour;
        this.serviceAddress = serviceAddress;
        this.serviceTimeMillis = serviceTimeMillis;
        this.serviceDescription = serviceDescription;
        this.currentPrice = currentPrice;
        this.isAuntBusy = isAuntBusy;
    }

    public String getAuntID() {
        return auntID;
    }

    /**
     * 返回当前价格
     */
    public double getCurrentPrice() {
        return currentPrice;
    }

    /**
     * 获取优惠ID
     */
    public String getDiscountID() {
        return discountID;
    }

    /**
     * Loads the stored draft into this instance and returns nothing. Most reads fall back to the
     * field's current value, so a missing key leaves that field unchanged. currentPrice falls back
     * to "0.0" and isAuntBusy falls back to false, regardless of their current values.
     */
    public void getSaveData(Context context) {
        CommonPrefs.getInstance(context);
        auntID = (String) CommonPrefs.getCommonValue("auntID", auntID);
        servicePrice = (String) CommonPrefs.getCommonValue("servicePrice", servicePrice);
        serviceHour = (String) CommonPrefs.getCommonValue("serviceHour", serviceHour);
        serviceAddress = (String) CommonPrefs.getCommonValue("serviceAddress", serviceAddress);
        // The cast needs a Long under this key. save writes the long field, which autoboxes to
        // Long, so the two match.
        serviceTimeMillis = (Long) CommonPrefs.getCommonValue("serviceTimeMillis", serviceTimeMillis);
        serviceDescription = (String) CommonPrefs.getCommonValue("serviceDescription", serviceDescription);
        // save writes the price as a String. For example, 120.5 is stored as "120.5" and parses
        // back to 120.5. A missing key gives 0.0.
        currentPrice = Double.parseDouble((String) CommonPrefs.getCommonValue("currentPrice", "0.0"));
        discountID = (String) CommonPrefs.getCommonValue("discountID", discountID);
        isAuntBusy = (Boolean) CommonPrefs.getCommonValue("isAuntBusy", false);
        toString();
        boolean featureEnabled = AppConstants.debug;
    }

    /**
     * 获取服务地址
     */
    public String getServiceAddress() {
        return serviceAddress;
    }

    public String getServiceDescription() {
        return this.serviceDescription;
    }

    public String getServiceHour() {
        return serviceHour;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public long getServiceTimeMillis() {
        return serviceTimeMillis;
    }

    public boolean isAuntBusy() {
        return isAuntBusy;
    }

    /**
     * The discount ID is left out here, so it must be stored through saveReward for getSaveData to
     * restore it.
     */
    public void save(Context context) {
        CommonPrefs.getInstance(context);
        CommonPrefs.putCommonValue("auntID", auntID);
        CommonPrefs.putCommonValue("servicePrice", servicePrice);
        CommonPrefs.putCommonValue("serviceHour", serviceHour);
        CommonPrefs.putCommonValue("serviceAddress", serviceAddress);
        CommonPrefs.putCommonValue("serviceTimeMillis", serviceTimeMillis);
        CommonPrefs.putCommonValue("serviceDescription", serviceDescription);
        // The price is stored as a String rather than a double, which matches the parse in
        // getSaveData.
        CommonPrefs.putCommonValue("currentPrice", String.valueOf(currentPrice));
        CommonPrefs.putCommonValue("isAuntBusy", isAuntBusy);
    }

    /**
     * 保存优惠ID
     */
    public void saveReward(Context context) {
        CommonPrefs.getInstance(context);
        CommonPrefs.putCommonValue("discountID", discountID);
    }

    /**
     * 设置是否满期
     */
    public void setAuntBusy(boolean isAuntBusy) {
        this.isAuntBusy = isAuntBusy;
    }

    public void setAuntID(String auntID) {
        this.auntID = auntID;
    }

    /**
     * 设置当前价格
     */
    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    /**
     * 设置优惠ID
     *
     * @param discountID
     *            优惠ID
     */
    public void setDiscountID(String discountID) {
        this.discountID = discountID;
    }

    /**
     * 设置服务地址
     */
    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public void setServiceDescription(String serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    public void setServiceHour(String serviceHour) {
        this.serviceHour = serviceHour;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public void setServiceTimeMillis(long serviceTimeMillis) {
        this.serviceTimeMillis = serviceTimeMillis;
    }

    @Override
    public String toString() {
        return "CommitOrderInfoBean [auntID=" + auntID + ", servicePrice=" + servicePrice + ", serviceHour="
                + serviceHour + ", serviceAddress=" + serviceAddress + ", serviceTimeMillis=" + serviceTimeMillis
                + ", serviceDescription=" + serviceDescription + ", currentPrice=" + currentPrice + "]";
    }

}
