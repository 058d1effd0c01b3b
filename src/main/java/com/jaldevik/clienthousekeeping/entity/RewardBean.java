/*
 * Holds one reward record as a plain serializable data holder. Its twenty-eight private fields are
 * each read and written only through their own getter and setter, with no validation, conversion
 * or logic that links fields. Nearly every value is kept as text, including amounts, times and
 * status codes; only RL_PayPrice is a double and RL_colorStatus an int. Setters overwrite, so the
 * last call wins, and toString renders every field on one line for logging.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;

public class RewardBean implements Serializable {

    /**
     * Java serialization version identifier; changing it makes instances serialized under the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5379866727489798713L;
    /**
     * No String field has an initializer, so each starts as null until its setter runs, and
     * toString then prints the word null for it.
     */
    private String RL_ID;					// 奖励ID	String
    private String RL_PaymentID;			// 支付ID	String
    private String RL_UType;				// 用户类型
    private String RL_UID;					// 用户ID
    private String RL_ReceiveUType;			// 领取用户类型
    private String RL_ReceiveUID;			// 领取用户ID
    private String RL_InviteCode;			// 邀请码
    private String RL_OS;					// 设备类型
    /**
     * The amount is kept as text with no format check, unlike RL_PayPrice below, so any arithmetic
     * requires parsing it first.
     */
    private String RL_Price;				// 奖励金额
    /**
     * The status is an opaque code string; this class neither interprets nor restricts its values.
     */
    private String RL_Status;				// 领取状态
    private String RL_Title;				// 名称
    private String RL_Version;				// 版本号
    /**
     * Time values are plain strings with no parsing, so nothing checks the order of RL_AddTime,
     * RL_OverTime and RL_ReceiveTime.
     */
    private String RL_AddTime;				// 创建时间
    private String RL_OverTime;				// 领取结束时间

    private String RL_ReceiveTime;			// 领取时间

    private String RL_IsDelete;				// 是否删除
    private String RL_Token;				// Token
    private String RL_Param;				// 通知参数
    private String RL_LastUpdateTime;		// 更新时间
    private String RL_Mobile;				// 联系方式
    private String RL_Name;					// 联系人
    private String RL_Type;					// 活动类型
    private String RL_ServiceHour;			// 服务时长
    private String RL_Days;					// 免费天数

    /**
     * As a primitive double this defaults to 0.0 rather than null, so a value never set cannot be
     * told apart from a real zero.
     */
    private double RL_PayPrice;				// 赠送价值
    private String RL_UseTime;				// 截止使用时间
    private String RL_Info;					// 转账信息
    /**
     * A primitive int that defaults to 0; the setter accepts any int without range checks.
     */
    private int RL_colorStatus;				// 优惠券显示颜色状态

    public String getRL_AddTime() {
        return RL_AddTime;
    }

    public String getRL_Days() {
        return RL_Days;
    }

    public String getRL_ID() {
        return RL_ID;
    }

    public String getRL_Info() {
        return RL_Info;
    }

    public String getRL_InviteCode() {
        return RL_InviteCode;
    }

    public String getRL_IsDelete() {
        return RL_IsDelete;
    }

    public String getRL_LastUpdateTime() {
        return RL_LastUpdateTime;
    }

    public String getRL_Mobile() {
        return RL_Mobile;
    }

    public String getRL_Name() {
        return RL_Name;
    }

    public String getRL_OS() {
        return RL_OS;
    }

    public String getRL_OverTime() {
        return RL_OverTime;
    }

    public String getRL_Param() {
        return RL_Param;
    }

    /**
     * Returns the primitive value, 0.0 if setRL_PayPrice was never called.
     */
    public double getRL_PayPrice() {
        return RL_PayPrice;
    }

    public String getRL_PaymentID() {
        return RL_PaymentID;
    }

    public String getRL_Price() {
        return RL_Price;
    }

    public String getRL_ReceiveTime() {
        return RL_ReceiveTime;
    }

    public String getRL_ReceiveUID() {
        return RL_ReceiveUID;
    }

    public String getRL_ReceiveUType() {
        return RL_ReceiveUType;
    }

    public String getRL_ServiceHour() {
        return RL_ServiceHour;
    }

    public String getRL_Status() {
        return RL_Status;
    }

    public String getRL_Title() {
        return RL_Title;
    }

    public String getRL_Token() {
        return RL_Token;
    }

    public String getRL_Type() {
        return RL_Type;
    }

    public String getRL_UID() {
        return RL_UID;
    }

    public String getRL_UType() {
        return RL_UType;
    }

    public String getRL_UseTime() {
        return RL_UseTime;
    }

    public String getRL_Version() {
        return RL_Version;
    }

    /**
     * Returns 0 if setRL_colorStatus was never called.
     */
    public int getRL_colorStatus() {
        return RL_colorStatus;
    }

    /**
     * Each String setter assigns directly with no null or format check, so passing null clears the
     * field.
     */
    public void setRL_AddTime(String rL_AddTime) {
        RL_AddTime = rL_AddTime;
    }

    public void setRL_Days(String rL_Days) {
        RL_Days = rL_Days;
    }

    public void setRL_ID(String rL_ID) {
        RL_ID = rL_ID;
    }

    public void setRL_Info(String rL_Info) {
        RL_Info = rL_Info;
    }

    public void setRL_InviteCode(String rL_InviteCode) {
        RL_InviteCode = rL_InviteCode;
    }

    public void setRL_IsDelete(String rL_IsDelete) {
        RL_IsDelete = rL_IsDelete;
    }

    public void setRL_LastUpdateTime(String rL_LastUpdateTime) {
        RL_LastUpdateTime = rL_LastUpdateTime;
    }

    public void setRL_Mobile(String rL_Mobile) {
        RL_Mobile = rL_Mobile;
    }

    public void setRL_Name(String rL_Name) {
        RL_Name = rL_Name;
    }

    public void setRL_OS(String rL_OS) {
        RL_OS = rL_OS;
    }

    public void setRL_OverTime(String rL_OverTime) {
        RL_OverTime = rL_OverTime;
    }

    public void setRL_Param(String rL_Param) {
        RL_Param = rL_Param;
    }

    /**
     * Accepts any double, including negatives and NaN, unchanged.
     */
    public void setRL_PayPrice(double rL_PayPrice) {
        RL_PayPrice = rL_PayPrice;
    }

    public void setRL_PaymentID(String rL_PaymentID) {
        RL_PaymentID = rL_PaymentID;
    }

    public void setRL_Price(String rL_Price) {
        RL_Price = rL_Price;
    }

    public void setRL_ReceiveTime(String rL_ReceiveTime) {
        RL_ReceiveTime = rL_ReceiveTime;
    }

    public void setRL_ReceiveUID(String rL_ReceiveUID) {
        RL_ReceiveUID = rL_ReceiveUID;
    }

    public void setRL_ReceiveUType(String rL_ReceiveUType) {
        RL_ReceiveUType = rL_ReceiveUType;
    }

    public void setRL_ServiceHour(String rL_ServiceHour) {
        RL_ServiceHour = rL_ServiceHour;
    }

    public void setRL_Status(String rL_Status) {
        RL_Status = rL_Status;
    }

    public void setRL_Title(String rL_Title) {
        RL_Title = rL_Title;
    }

    public void setRL_Token(String rL_Token) {
        RL_Token = rL_Token;
    }

    public void setRL_Type(String rL_Type) {
        RL_Type = rL_Type;
    }

    public void setRL_UID(String rL_UID) {
        RL_UID = rL_UID;
    }

    public void setRL_UType(String rL_UType) {
        RL_UType = rL_UType;
    }

    public void setRL_UseTime(String rL_UseTime) {
        RL_UseTime = rL_UseTime;
    }

    public void setRL_Version(String rL_Version) {
        RL_Version = rL_Version;
    }

    /**
     * Stores any int as given; the meaning of each colour state is not defined in this class.
     */
    public void setRL_colorStatus(int rL_colorStatus) {
        RL_colorStatus = rL_colorStatus;
    }

    /**
     * Builds one line "RewardBean [RL_ID=..., ...]" from all 28 fields in declaration order. Null
     * strings appear as null, and RL_PayPrice uses Double's default formatting, e.g. 5.0. A field
     * added to the class must also be added here, or it will be missing from this output.
     */
    @Override
    public String toString() {
        return "RewardBean [RL_ID=" + RL_ID + ", RL_PaymentID="
                + RL_PaymentID + ", RL_UType=" + RL_UType + ", RL_UID="
                + RL_UID + ", RL_ReceiveUType=" + RL_ReceiveUType
                + ", RL_ReceiveUID=" + RL_ReceiveUID + ", RL_InviteCode="
                + RL_InviteCode + ", RL_OS=" + RL_OS + ", RL_Price="
                + RL_Price + ", RL_Status=" + RL_Status + ", RL_Title="
                + RL_Title + ", RL_Version=" + RL_Version + ", RL_AddTime="
                + RL_AddTime + ", RL_OverTime=" + RL_OverTime
                + ", RL_ReceiveTime=" + RL_ReceiveTime + ", RL_IsDelete="
                + RL_IsDelete + ", RL_Token=" + RL_Token + ", RL_Param="
                + RL_Param + ", RL_LastUpdateTime=" + RL_LastUpdateTime
                + ", RL_Mobile=" + RL_Mobile + ", RL_Name=" + RL_Name
                + ", RL_Type=" + RL_Type + ", RL_ServiceHour="
                + RL_ServiceHour + ", RL_Days=" + RL_Days + ", RL_PayPrice="
                + RL_PayPrice + ", RL_UseTime=" + RL_UseTime + ", RL_Info="
                + RL_Info + ", RL_colorStatus=" + RL_colorStatus + "]";
    }

}
