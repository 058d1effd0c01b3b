/*
 * Holds one service order as a serializable data holder whose text fields start as empty strings,
 * except RO_Status, which starts at "0", so a new instance has no nulls until a setter passes one
 * in. Most members are plain getters and setters, but three readers interpret the stored text:
 * getRO_IsEvaluation turns a Y flag into a boolean, isSelectAunt parses the selected ID as an
 * integer, and isUnaudited checks for "1". Setters do no checking, so those readers alone decide
 * what counts as true.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;

/**
 * 服务记录实体类
 *
 */
public class ServiceRecordBean implements Serializable {

    /**
     * Java serialization version identifier; changing it breaks deserialization of instances
     * written under the old value.
     */
    private static final long serialVersionUID = -4327423010781973727L;

    /**
     * The empty-string defaults mean getters return "" rather than null on a new instance, but a
     * setter called with null still stores null, which the boolean readers below guard against.
     */
    private String RO_ID = "";// 服务订单ID String
    private String RO_CoordinateLng = "";// 所在地经度(x)
    private String RO_CoordinateLat = "";// 所在地纬度(y)
    private String RO_ServiceType = "";// 服务类型
    private String RO_Price = "";// 每小时价格 String
    private String RO_Address = "";// 服务地址 String
    private String RO_LastUpdateTime = "";// 更新时间 String
    private String RO_ClientName = "";// 客户名称 String
    private String RO_AgencyName = "";// 所属机构 String
    /**
     * Starts as "0" rather than empty, so an order whose status was never set reads as "0".
     */
    private String RO_Status = "0";// 订单状态
    private String RO_StatusChangeTime = "";// 该订单上一次被改变的时间
    private String RO_IsNew = "";// 是否新订单 String
    private String RO_AuntName = "";// 选择的阿姨的姓名 String
    private String RO_AuntIDs = "";// 阿姨ID的集合 String
    /**
     * Read as a flag by isUnaudited, where only the exact text "1" counts as true.
     */
    private String RO_Unaudited ="";// 是否完成审批
    private String RO_ServiceTime = "";// 服务时间 String
    /**
     * Raw text behind getRO_IsEvaluation; the setter takes a String while the getter returns a
     * boolean, so no accessor returns the stored text itself.
     */
    private String RO_IsEvaluation = "";// 是否已评 String
    private String RO_PaymentType = "";// 支付方式
    /**
     * Parsed as an integer by isSelectAunt, so it must hold digits or be empty for that check to
     * work.
     */
    private String RO_SelectAuntID = "";// 选择的阿姨ID
    private String RO_ServiceHour = "";// String 该订单所选择服务时长

    public String getRO_Address() {
        return RO_Address;
    }

    public String getRO_AgencyName() {
        return RO_AgencyName;
    }

    public String getRO_AuntIDs() {
        return RO_AuntIDs;
    }

    public String getRO_AuntName() {
        return RO_AuntName;
    }

    public String getRO_ClientName() {
        return RO_ClientName;
    }

    public String getRO_CoordinateLat() {
        return RO_CoordinateLat;
    }

    public String getRO_CoordinateLng() {
        return RO_CoordinateLng;
    }

    public String getRO_ID() {
        return RO_ID;
    }

    /**
     * Matches without regard to case, so "Y" and "y" give true, while null, "", "N" or any other
     * text give false.
     */
    public boolean getRO_IsEvaluation() {
        if ((RO_IsEvaluation != null) && (RO_IsEvaluation.equalsIgnoreCase("Y")))
            return true;
        else
            return false;
    }

    public String getRO_IsNew() {
        return RO_IsNew;
    }

    public String getRO_LastUpdateTime() {
        return RO_LastUpdateTime;
    }

    public String getRO_PaymentType() {
        return RO_PaymentType;
    }

    public String getRO_Price() {
        return RO_Price;
    }

    public String getRO_SelectAuntID() {
        return RO_SelectAuntID;
    }

    public String getRO_ServiceHour() {
        return RO_ServiceHour;
    }

    public String getRO_ServiceTime() {
        return RO_ServiceTime;
    }

    public String getRO_ServiceType() {
        return RO_ServiceType;
    }

    public String getRO_Status() {
        return RO_Status;
    }

    public String getRO_StatusChangeTime() {
        return RO_StatusChangeTime;
    }

    public String getRO_Unaudited() {
        return RO_Unaudited;
    }

    public void setRO_Address(String rO_Address) {
        RO_Address = rO_Address;
    }

    public void setRO_AgencyName(String rO_AgencyName) {
        RO_AgencyName = rO_AgencyName;
    }

    public void setRO_AuntIDs(String rO_AuntIDs) {
        RO_AuntIDs = rO_AuntIDs;
    }

    public void setRO_AuntName(String rO_AuntName) {
        RO_AuntName = rO_AuntName;
    }

    public void setRO_ClientName(String rO_ClientName) {
        RO_ClientName = rO_ClientName;
    }

    public void setRO_CoordinateLat(String rO_CoordinateLat) {
        RO_CoordinateLat = rO_CoordinateLat;
    }

    public void setRO_CoordinateLng(String rO_CoordinateLng) {
        RO_CoordinateLng = rO_CoordinateLng;
    }

    public void setRO_ID(String rO_ID) {
        RO_ID = rO_ID;
    }

    /**
     * Stores the text as given; only getRO_IsEvaluation interprets it later, so "yes" is stored
     * but reads as false.
     */
    public void setRO_IsEvaluation(String rO_IsEvaluation) {
        RO_IsEvaluation = rO_IsEvaluation;
    }

    public void setRO_IsNew(String rO_IsNew) {
        RO_IsNew = rO_IsNew;
    }

    public void setRO_LastUpdateTime(String rO_LastUpdateTime) {
        RO_LastUpdateTime = rO_LastUpdateTime;
    }

    public void setRO_PaymentType(String rO_PaymentType) {
        RO_PaymentType = rO_PaymentType;
    }

    public void setRO_Price(String rO_Price) {
        RO_Price = rO_Price;
    }

    public void setRO_SelectAuntID(String rO_SelectAuntID) {
        RO_SelectAuntID = rO_SelectAuntID;
    }

    public void setRO_ServiceHour(String rO_ServiceHour) {
        RO_ServiceHour = rO_ServiceHour;
    }

    public void setRO_ServiceTime(String rO_ServiceTime) {
        RO_ServiceTime = rO_ServiceTime;
    }

    public void setRO_ServiceType(String rO_ServiceType) {
        RO_ServiceType = rO_ServiceType;
    }

    public void setRO_Status(String rO_Status) {
        RO_Status = rO_Status;
    }

    public void setRO_StatusChangeTime(String rO_StatusChangeTime) {
        RO_StatusChangeTime = rO_StatusChangeTime;
    }

    public void setRO_Unaudited(String rO_Unaudited) {
        RO_Unaudited = rO_Unaudited;
    }


    /**
     * 是否选择了阿姨
     * @return true 选择的阿姨ID大于0
     */
    public boolean isSelectAunt() {
        // Null and "" short-circuit to false before parsing, so the default "" gives false. "3"
        // gives true and "0" or "-1" gives false; text such as "abc" or " 3" makes
        // Integer.parseInt throw NumberFormatException instead of returning false.
        return RO_SelectAuntID!=null && !RO_SelectAuntID.equals("") && Integer.parseInt(RO_SelectAuntID)>0;
    }

    public boolean isUnaudited() {
        // True only for the exact text "1"; null, "", "0" or " 1" give false. The null test must
        // come first, because setRO_Unaudited(null) is accepted and calling equals on null would
        // throw.
        return RO_Unaudited!=null && !RO_Unaudited.equals("") && RO_Unaudited.equals("1");
    }

}
