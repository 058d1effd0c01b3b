/*
 * Serializable holder for one entry of the main aunt list, bundling aunt details, contract fields,
 * interview details, an available balance, and nested lists of candidate aunts and
 * MainOrderListBean orders. Values enter only through the setters and leave through the matching
 * getters. There is no validation, derivation or cross-field check. Lists and nested beans are
 * stored by reference, so changes a caller makes to a list after passing it in show up through the
 * getter.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;
import java.util.List;

public class MainAuntListBean implements Serializable {

	/**
	 * Fixed serialization version id; changing it makes instances serialized under the old value
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String auntAge;// 年龄
	private String auntClass;// 阿姨等级
	private String auntID;// 阿姨id
	private ContractAuntBean auntInfo;// 阿姨信息
	/**
	 * Candidate aunts are kept apart from auntInfo and stay null until setAuntList is called, so
	 * code iterating the list needs a null check.
	 */
	private List<AuntMienDetailBean> auntList;// 备选阿姨列表
	private String auntName;// 姓名
	private String auntOrigin;// 籍贯
	/**
	 * Skills are integer codes; this class never maps them to names or checks them.
	 */
	private List<Integer> auntSkill;// 服务技能
	/**
	 * Money is a double, so an amount like 0.1 is held only approximately; an unset balance or
	 * salary reads as 0.0.
	 */
	private double clientAvailableBalance; // 雇主宝可用余额
	private ClientManagerInfoBean clientManagerInfo;// 管家信息
	private String contractCode; // 合同编号
	private String contractID;// 合同id
	private String createTime;// 创建时间（面谈时间）
	/**
	 * Dates and times are strings stored as set; nothing here parses them, and startDate is never
	 * checked to come before endDate.
	 */
	private String endDate;// 合同结束日期
	private double fullMonthSalary;// 服务费
	private String headImg;// 头像
	private String interviewAddress;// 面谈地址
	/**
	 * interviewTime is independent of createTime even though both notes mention the interview;
	 * setting one never changes the other.
	 */
	private String interviewTime;// 面谈时间
	private String lastPayDate; // 上次缴费日期
	/**
	 * Java serialization of this bean also writes the order list, so each element must be
	 * serializable. MainOrderListBean is; ContractAuntBean, ClientManagerInfoBean and
	 * AuntMienDetailBean must be as well for their fields.
	 */
	private List<MainOrderListBean> orderList;// 订单列表
	private String requestID;// 需求id
	private String serviceContent;// 服务内容
	private String startDate;// 合同开始日期
	/**
	 * An unset status reads as 0, which cannot be told apart from an explicit status of 0.
	 */
	private int status;// 状态
	private String type;// 类型

	public String getAuntAge() {
		return auntAge;
	}

	public String getAuntClass() {
		return auntClass;
	}

	public String getAuntID() {
		return auntID;
	}

	public ContractAuntBean getAuntInfo() {
		return auntInfo;
	}

	/**
	 *
	 * @Title: getAuntList
	 * @Description: 备选阿姨列表
	 * @return List<AuntMienDetailBean>
	 */
	public List<AuntMienDetailBean> getAuntList() {
		return auntList;
	}

	public String getAuntName() {
		return auntName;
	}

	public String getAuntOrigin() {
		return auntOrigin;
	}

	public List<Integer> getAuntSkill() {
		return auntSkill;
	}

	/**
	 *
	 * @Title: getClientAvailableBalance
	 * @Description: 雇主宝可用余额
	 * @return double
	 */
	public double getClientAvailableBalance() {
		return clientAvailableBalance;
	}

	public ClientManagerInfoBean getClientManagerInfo() {
		return clientManagerInfo;
	}

	public String getContractCode() {
		return contractCode;
	}

	public String getContractID() {
		return contractID;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getEndDate() {
		return endDate;
	}

	public double getFullMonthSalary() {
		return fullMonthSalary;
	}

	public String getHeadImg() {
		return headImg;
	}

	public String getInterviewAddress() {
		return interviewAddress;
	}

	public String getInterviewTime() {
		return interviewTime;
	}

	public String getLastPayDate() {
		return lastPayDate;
	}

	public List<MainOrderListBean> getOrderList() {
		return orderList;
	}

	public String getRequestID() {
		return requestID;
	}

	public String getServiceContent() {
		return serviceContent;
	}

	public String getStartDate() {
		return startDate;
	}

	public int getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public void setAuntAge(String auntAge) {
		this.auntAge = auntAge;
	}

	public void setAuntClass(String auntClass) {
		this.auntClass = auntClass;
	}

	public void setAuntID(String auntID) {
		this.auntID = auntID;
	}

	public void setAuntInfo(ContractAuntBean auntInfo) {
		this.auntInfo = auntInfo;
	}

	public void setAuntList(List<AuntMienDetailBean> auntList) {
		this.auntList = auntList;
	}

	public void setAuntName(String auntName) {
		this.auntName = auntName;
	}

	public void setAuntOrigin(String auntOrigin) {
		this.auntOrigin = auntOrigin;
	}

	public void setAuntSkill(List<Integer> auntSkill) {
		this.auntSkill = auntSkill;
	}

	public void setClientAvailableBalance(double clientAvailableBalance) {
		this.clientAvailableBalance = clientAvailableBalance;
	}

	public void setClientManagerInfo(ClientManagerInfoBean clientManagerInfo) {
		this.clientManagerInfo = clientManagerInfo;
	}

	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}

	public void setContractID(String contractID) {
		this.contractID = contractID;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setFullMonthSalary(double fullMonthSalary) {
		this.fullMonthSalary = fullMonthSalary;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	/**
	 *
	 * @Title: setInterviewAddress
	 * @Description: 面谈地址
	 * @return void
	 */
	public void setInterviewAddress(String interviewAddress) {
		this.interviewAddress = interviewAddress;
	}

	/**
	 *
	 * @Title: setInterviewTime
	 * @Description: 面谈时间
	 * @return void
	 */
	public void setInterviewTime(String interviewTime) {
		this.interviewTime = interviewTime;
	}

	/**
	 *
	 * @Title: setLastPayDate
	 * @Description: 上次缴费日期
	 * @return void
	 */
	public void setLastPayDate(String lastPayDate) {
		this.lastPayDate = lastPayDate;
	}

	public void setOrderList(List<MainOrderListBean> orderList) {
		this.orderList = orderList;
	}

	public void setRequestID(String requestID) {
		this.requestID = requestID;
	}

	public void setServiceContent(String serviceContent) {
		this.serviceContent = serviceContent;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

}
