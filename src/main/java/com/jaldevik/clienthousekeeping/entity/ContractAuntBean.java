/*
 * Holds a contracted housemaid's mobile number, ID, name, age, origin and avatar address, all as
 * strings with plain getters and setters.
 */
package com.jaldevik.clienthousekeeping.entity;

/**
 * Function:签约 保姆信息bean
 */
public class ContractAuntBean {
    private String mobile;
    /**
     * The field is named id while its accessors are getAuntID and setAuntID. Anything that maps by
     * field name sees "id", and anything that maps by accessor sees "auntID".
     */
    private String id; // 保姆ID
    private String name;// 保姆姓名
    /**
     * Age is kept as text and never parsed, so callers must convert and validate it themselves.
     */
    private String age; // 保姆年龄
    private String origin; // 保姆籍贯
    private String headImg; // 保姆头像地址

    public String getAge() {
        return this.age;
    }

    /**
     * 获取保姆ID
     */
    public String getAuntID() {
        return this.id;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return this.name;
    }

    public String getOrigin() {
        return this.origin;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * 设置保姆ID
     *
     * @param id
     *            保姆ID
     */
    public void setAuntID(String id) {
        this.id = id;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

}
