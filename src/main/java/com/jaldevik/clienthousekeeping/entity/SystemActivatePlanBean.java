/*
 * Holds one activation plan as three text fields (ID, title and the recharge amount) with plain
 * getters and setters and no validation.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;

/**
 *
 * 激活方案
 *
 */
public class SystemActivatePlanBean implements Serializable {

    private static final long serialVersionUID = 365793498478320473L;
    private String activatePlanID;// 方案ID
    private String title;// 标题 string
    /**
     * The amount is kept as unchecked text, and all three fields start as null because none has an
     * initializer.
     */
    private String recharePrice;// 充值金额 string


    public String getActivatePlanID() {
        return activatePlanID;
    }
    public String getRecharePrice() {
        return recharePrice;
    }
    public String getTitle() {
        return title;
    }
    public void setActivatePlanID(String activatePlanID) {
        this.activatePlanID = activatePlanID;
    }
    public void setRecharePrice(String recharePrice) {
        this.recharePrice = recharePrice;
    }
    public void setTitle(String title) {
        this.title = title;
    }


}
