/*
 * Holds a red-packet reward: an ID, a title and an amount, all strings with plain getters and
 * setters and no parsing or validation.
 */
package com.jaldevik.clienthousekeeping.entity;

/**
 * Function: 红包信息
 */
public class ClientRedsInfoBean {
    private String rewardID; // 奖励ID
    private String title; // 标题
    /**
     * The amount is text, so callers must convert it before doing arithmetic.
     */
    private String price; // 金额

    public String getPrice() {
        return price;
    }

    public String getRewardID() {
        return rewardID;
    }

    public String getTitle() {
        return title;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRewardID(String rewardID) {
        this.rewardID = rewardID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
