/*
 * Holds one past order: housemaid name and ID, service time, star rating, an integer service flag
 * and the order ID. The class is Serializable and has plain accessors.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;

public class HistoryOrderBean implements Serializable {
	/**
	 * Fixed serialization version; changing it breaks reading back instances serialized earlier.
	 */
	private static final long serialVersionUID = 8471494107488007470L;
	private String auntName;// 保姆姓名
    private String auntID;// 保姆信息ID
    private String serviceTime;// 服务时间
    /**
     * Nothing here enforces the 0 to 5 range; any int passed to the setter is stored.
     */
    private int evaluation;// 评价星级 0无评价, 1~5评价等级,
    /**
     * Plain int flag; this class does not define which values mean that service is possible.
     */
    private int service;// 是否可以服务
    /**
     * Has no default, so it is null until setOrderID is called.
     */
    private String orderID;

    public String getAuntID() {
        return auntID;
    }

    public String getAuntName() {
        return auntName;
    }

    public int getEvaluation() {
        return evaluation;
    }

    public String getOrderID() {
        return orderID;
    }

    public int getService() {
        return service;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setAuntID(String auntID) {
        this.auntID = auntID;
    }

    public void setAuntName(String auntName) {
        this.auntName = auntName;
    }

    public void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setService(int service) {
        this.service = service;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

}
