/*
 * Holds a titled group of DemandItemBean entries. The list reference is kept as given and is null
 * until setInfo is called.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.util.List;

public class DemandSubBean {

    private List<DemandItemBean> info;
    private String title; // title

    public List<DemandItemBean> getInfo() {
        return info;
    }

    public String getTitle() {
        return this.title;
    }

    public void setInfo(List<DemandItemBean> info) {
        this.info = info;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
