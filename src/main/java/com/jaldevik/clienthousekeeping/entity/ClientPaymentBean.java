/*
 * Holds one billing-history entry, its time and its amount, both as unparsed text with plain
 * accessors.
 */
package com.jaldevik.clienthousekeeping.entity;

/**
 * Function: 用户支付记录 bean
 */
public class ClientPaymentBean {

    private String payTime;// 账单时间
    /**
     * Any sign or other marker that tells spending from income must be inside this text.
     */
    private String money;// 消费金额(支出/收入)

    public String getMoney() {
        return money;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
