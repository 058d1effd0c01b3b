/*
 * Holds what comes back after an order is created: the order ID, two share prompts, a button
 * label, user text, a share link and a same-housemaid flag kept as text. Two accessors interpret
 * values. IsSameAunt turns the flag text into a boolean, and getOrderID replaces null with an
 * empty string. The class is Serializable.
 */
package com.jaldevik.clienthousekeeping.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Function:创建订单返回值bean
 */
public class CreateOrderBackBean implements Serializable {
    /**
     * Fixed serialization version; changing it breaks reading back instances serialized earlier.
     */
    private static final long serialVersionUID = 1194848981478254846L;

    private String orderID;// 订单ID
    private String shareATxt;// 提示
    private String shareBTxt;// 提示B
    private String shareBtn; // 提示按钮显示
    private String user;// 用户信息
    private String shareLink;// 分享信息
    private String isSameAunt;// 是否同一保姆

    public boolean IsSameAunt() {
        // True only for "Y" in either case. Null, empty, "N" or any other text gives false.
        return !TextUtils.isEmpty(this.isSameAunt) && this.isSameAunt.equalsIgnoreCase("Y");
    }

    /**
     * Returns the raw flag text unchanged; use IsSameAunt for the boolean reading.
     */
    public String getIsSameAunt() {
        return this.isSameAunt;
    }

    public String getOrderID() {
        // Null becomes "", so callers can use the result without a null check. An ID set to ""
        // also comes back as "".
        return this.orderID == null ? "" : orderID;
    }

    public String getShareATxt() {
        return this.shareATxt;
    }

    public String getShareBTxt() {
        return this.shareBTxt;
    }

    public String getShareBtn() {
        return this.shareBtn;
    }

    public String getShareLink() {
        return this.shareLink;
    }

    public String getUser() {
        return this.user;
    }

    public void setIsSameAunt(String isSameAunt) {
        this.isSameAunt = isSameAunt;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setShareATxt(String shareATxt) {
        this.shareATxt = shareATxt;
    }

    public void setShareBTxt(String shareBTxt) {
        this.shareBTxt = shareBTxt;
    }

    public void setShareBtn(String shareBtn) {
        this.shareBtn = shareBtn;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
