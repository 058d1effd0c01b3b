/*
 * Holds one recharge plan as three text fields (planID, title and the amount) with plain getters
 * and setters and no checks.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;

/**
 *
 * 充值方案
 *
 */
public class SystemPlanBean implements Serializable {

    private static final long serialVersionUID = -7479926869361922053L;
    private String planID;// 方案ID
    private String title;// 标题 string
    /**
     * The amount is stored as text, and any field never set stays null.
     */
    private String recharePrice;// 充值金额 string


    public String getPlanID() {
        return planID;
    }
    public String getRecharePrice() {
        return recharePrice;
    }
    public String getTitle() {
        return title;
    }
    public void setPlanID(String planID) {
        this.planID = planID;
    }
    public void setRecharePrice(String recharePrice) {
        this.recharePrice = recharePrice;
    }
    public void setTitle(String title) {
        this.title = title;
    }

}
