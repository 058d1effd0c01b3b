/*
 * Holds one life-service category: id, title, image key, a visiting-fee flag kept as text, and a
 * list of LifeServiceItemBean entries. Each of those entries holds its own LifeServiceItemSubBean
 * price categories, which gives a three-level tree. getIsNeedVisitingFee turns the flag text into
 * a boolean.
 */
package com.jaldevik.clienthousekeeping.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * Function: 生活服务项Bean
 */
public class LifeServiceBean implements Serializable {

    private String id;// 服务项序号(如有)
    private String title;// 服务标题(必有)
    private String imageUrl;//服务图片标识
    private String isNeedVisitingFee;//是否需要上门费
    /**
     * The list reference is kept as given; it is null until setSubclass is called.
     */
    private List<LifeServiceItemBean> subclass;//服务进阶信息

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean getIsNeedVisitingFee() {
        // The text is lower-cased in the default locale and compared with "y". "Y" or "y" gives
        // true; null, empty, "N" or any other text gives false.
        return !TextUtils.isEmpty(isNeedVisitingFee) && isNeedVisitingFee.toLowerCase(Locale.getDefault()).equals("y") ? true : false;
    }

    public List<LifeServiceItemBean> getSubclass() {
        return subclass;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsNeedVisitingFee(String isNeedVisitingFee) {
        this.isNeedVisitingFee = isNeedVisitingFee;
    }

    public void setSubclass(List<LifeServiceItemBean> subclass) {
        this.subclass = subclass;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
