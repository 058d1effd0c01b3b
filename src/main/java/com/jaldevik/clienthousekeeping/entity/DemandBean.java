/*
 * Describes a service demand: the client manager's details, a list of DemandItemBean entries, an
 * age range, a salary range and a short address. The ranges are stored as text and never split
 * into bounds here.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.util.List;

public class DemandBean {

    /**
     * Stored and returned as the same reference; it is null until setClientManagerInfo is called.
     */
    private ClientManagerInfoBean clientManagerInfo;
    /**
     * The list reference is kept as given; it stays null until setInfo is called, so callers
     * iterating it must check for null.
     */
    private List<DemandItemBean> info;
    private String ageRange; // 年龄要求
    private String salaryRange; // 工资范围
    private String shortAddress; // 地址

    public String getAgeRange() {
        return ageRange;
    }

    public ClientManagerInfoBean getClientManagerInfo() {
        return this.clientManagerInfo;
    }

    public List<DemandItemBean> getInfo() {
        return info;
    }

    public String getSalaryRange() {
        return this.salaryRange;
    }

    public String getShortAddress() {
        return this.shortAddress;
    }

    public void setAgeRange(String ageRange) {
        this.ageRange = ageRange;
    }

    public void setClientManagerInfo(ClientManagerInfoBean clientManagerInfo) {
        this.clientManagerInfo = clientManagerInfo;
    }

    public void setInfo(List<DemandItemBean> info) {
        this.info = info;
    }

    public void setSalaryRange(String salaryRange) {
        this.salaryRange = salaryRange;
    }

    public void setShortAddress(String shortAddress) {
        this.shortAddress = shortAddress;
    }

}
