/*
 * Holds one item under a LifeServiceBean: an id, a title and its list of LifeServiceItemSubBean
 * price categories, with plain accessors and no validation.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Function: 一项服务详细数据
 */
public class LifeServiceItemBean implements Serializable {

    private String id; // 项ID
    private String title; // 项标题

    /**
     * The list reference is stored and returned as given; it stays null until setPriceCategory is
     * called, so callers must check for null.
     */
    private List<LifeServiceItemSubBean> priceCategory; // 子项服务

    public String getId() {
        return id;
    }

    public List<LifeServiceItemSubBean> getPriceCategory() {
        return priceCategory;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPriceCategory(List<LifeServiceItemSubBean> priceCategory) {
        this.priceCategory = priceCategory;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
