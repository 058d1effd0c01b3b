/*
 * Pairs the client's current balance with a list of ClientPaymentBean entries. The list reference
 * is stored and returned as given, and it is null until setList is called.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.util.List;

public class ClientVaultBean {
    private String balance;// 当前余额
    private List<ClientPaymentBean> list;// 消费列表

    public String getBalance() {
        return balance;
    }

    public List<ClientPaymentBean> getList() {
        return list;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setList(List<ClientPaymentBean> list) {
        this.list = list;
    }


}
