package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;

/**
 * 专属保姆
 *
 */

public class AuntxInfoBean implements Serializable {
	
	/**
	 * Serial version must stay fixed so stored copies of this bean still read back.
	 */
	private static final long serialVersionUID = 5379866727489798713L;

	/** 专属保姆创建时间 */
	private String AddTime;
	
	/** 保姆ID */
	private String auntxID;
	
	/** 保姆身份证号 */
	private String AuntxIDNum;
	
	/** 保姆手机号 */
	private String AuntxMobile;

	/** 保姆姓名*/
	private String AuntxName;
	
	/** 保姆籍贯 */
	private String AuntxNative;
	
	/** 保姆编号 */
	private String auntxNum;
	
	private String CardCode;

	/** ExemptionID */
	private String ExemptionID;
	
	/** 保姆经验 */
	private String Experience;
	
	/** 保姆性别*/
	private String gender;
	
	private String HasExemption;
	
	/** 健康证状态 N 没有上传 Y 审核 F 不通过  U 审核中  V:将要过期 */
	private String HasHealth;
	
	/** 保险状态 N 没有上传 Y 审核 F 不通过  U 审核中  V:将要过期 */
	private String HasInsurance;
	
	/** HealthID */
	private String HealthID;
	
	/** 保姆年龄*/
	private String age;

	/** 保姆月薪 */
	private String salary;
	
	/** 保姆剩余培训天数（培训完成显示为0） */
	private String remainDays;
	
	/** 保姆上月薪水 */
	private String lastSalary;
	
	/** 保姆上月薪水月份,显示该保姆的“上月薪水”所代表的月份 */
	private String lastSalaryMonth;

	/** 某些字段是否正在审核（传递 Y 代表正在审核）*/
	private String succeed;
	
	/** B 在职 T 离职 R从培训变为上户 Q 培训结束无岗位 下户变为自由单飞 W 在培训 D 待培训*/
	private String status;
	
	/** InsuranceID */
	private String InsuranceID;
	
	/** 薪水日期 */
	private String SalaryDate;
	
	private String IsExamine;

	/** 保姆是否在培训（Y:是、N:否） */
	private String IsTraining;

	/**
	 * @return the addTime
	 */
	public String getAddTime() {
		return AddTime;
	}
	
	/**
	 * @return the age
	 */
	public String getAge() {
		return age;
	}

	/**
	 * @return the auntxID
	 */
	public String getAuntxID() {
		return auntxID;
	}

	/**
	 * @return the auntxIDNum
	 */
	public String getAuntxIDNum() {
		return AuntxIDNum;
	}

	/**
	 * @return the auntxMobile
	 */
	public String getAuntxMobile() {
		return AuntxMobile;
	}

	/**
	 * @return the auntxName
	 */
	public String getAuntxName() {
		return AuntxName;
	}

	/**
	 * @return the auntxNative
	 */
	public String getAuntxNative() {
		return AuntxNative;
	}

	/**
	 * @return the auntxNum
	 */
	public String getAuntxNum() {
		return auntxNum;
	}

	/**
	 * @return the cardCode
	 */
	public String getCardCode() {
		return CardCode;
	}

	/**
	 * @return the exemptionID
	 */
	public String getExemptionID() {
		return ExemptionID;
	}

	/**
	 * @return the experience
	 */
	public String getExperience() {
		return Experience;
	}

	/**
	 * @return the gender
	 */
	public String getGender() {
		return gender;
	}

	/**
	 * @return the hasExemption
	 */
	public String getHasExemption() {
		return HasExemption;
	}

	/**
	 * @return the hasHealth
	 */
	public String getHasHealth() {
		return HasHealth;
	}

	/**
	 * @return the hasInsurance
	 */
	public String getHasInsurance() {
		return HasInsurance;
	}

	/**
	 * @return the healthID
	 */
	public String getHealthID() {
		return HealthID;
	}

	/**
	 * @return the insuranceID
	 */
	public String getInsuranceID() {
		return InsuranceID;
	}

	/**
	 * @return the isExamine
	 */
	public String getIsExamine() {
		return IsExamine;
	}

	/**
	 * @return the isTraining
	 */
	public String getIsTraining() {
		return IsTraining;
	}

	/**
	 * @return the lastSalary
	 */
	public String getLastSalary() {
		return lastSalary;
	}

	/**
	 * @return the lastSalaryMonth
	 */
	public String getLastSalaryMonth() {
		return lastSalaryMonth;
	}

	/**
	 * @return the remainDays
	 */
	public String getRemainDays() {
		return remainDays;
	}

	/**
	 * @return the salary
	 */
	public String getSalary() {
		return salary;
	}

	/**
	 * @return the salaryDate
	 */
	public String getSalaryDate() {
		return SalaryDate;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @return the succeed
	 */
	public String getSucceed() {
		return succeed;
	}

	/**
	 * @param addTime the addTime to set
	 */
	public void setAddTime(String addTime) {
		AddTime = addTime;
	}
	
	/**
	 * @param age the age to set
	 */
	public void setAge(String age) {
		this.age = age;
	}


	/**
	 * @param auntxID the auntxID to set
	 */
	public void setAuntxID(String auntxID) {
		this.auntxID = auntxID;
	}

	/**
	 * @param auntxIDNum the auntxIDNum to set
	 */
	public void setAuntxIDNum(String auntxIDNum) {
		AuntxIDNum = auntxIDNum;
	}

	/**
	 * @param auntxMobile the auntxMobile to set
	 */
	public void setAuntxMobile(String auntxMobile) {
		AuntxMobile = auntxMobile;
	}

	/**
	 * @param auntxName the auntxName to set
	 */
	public void setAuntxName(String auntxName) {
		AuntxName = auntxName;
	}

	/**
	 * @param auntxNative the auntxNative to set
	 */
	public void setAuntxNative(String auntxNative) {
		AuntxNative = auntxNative;
	}

	/**
	 * @param auntxNum the auntxNum to set
	 */
	public void setAuntxNum(String auntxNum) {
		this.auntxNum = auntxNum;
	}

	/**
	 * @param cardCode the cardCode to set
	 */
	public void setCardCode(String cardCode) {
		CardCode = cardCode;
	}

	/**
	 * @param exemptionID the exemptionID to set
	 */
	public void setExemptionID(String exemptionID) {
		ExemptionID = exemptionID;
	}

	/**
	 * @param experience the experience to set
	 */
	public void setExperience(String experience) {
		Experience = experience;
	}

	/**
	 * @param gender the gender to set
	 */
	public void setGender(String gender) {
		this.gender = gender;
	}

	/**
	 * @param hasExemption the hasExemption to set
	 */
	public void setHasExemption(String hasExemption) {
		HasExemption = hasExemption;
	}

	/**
	 * @param hasHealth the hasHealth to set
	 */
	public void setHasHealth(String hasHealth) {
		HasHealth = hasHealth;
	}

	/**
	 * @param hasInsurance the hasInsurance to set
	 */
	public void setHasInsurance(String hasInsurance) {
		HasInsurance = hasInsurance;
	}

	/**
	 * @param healthID the healthID to set
	 */
	public void setHealthID(String healthID) {
		HealthID = healthID;
	}

	/**
	 * @param insuranceID the insuranceID to set
	 */
	public void setInsuranceID(String insuranceID) {
		InsuranceID = insuranceID;
	}

	/**
	 * @param isExamine the isExamine to set
	 */
	public void setIsExamine(String isExamine) {
		IsExamine = isExamine;
	}

	/**
	 * @param isTraining the isTraining to set
	 */
	public void setIsTraining(String isTraining) {
		IsTraining = isTraining;
	}

	/**
	 * @param lastSalary the lastSalary to set
	 */
	public void setLastSalary(String lastSalary) {
		this.lastSalary = lastSalary;
	}

	/**
	 * @param lastSalaryMonth the lastSalaryMonth to set
	 */
	public void setLastSalaryMonth(String lastSalaryMonth) {
		this.lastSalaryMonth = lastSalaryMonth;
	}

	/**
	 * @param remainDays the remainDays to set
	 */
	public void setRemainDays(String remainDays) {
		this.remainDays = remainDays;
	}

	/**
	 * @param salary the salary to set
	 */
	public void setSalary(String salary) {
		this.salary = salary;
	}

	/**
	 * @param salaryDate the salaryDate to set
	 */
	public void setSalaryDate(String salaryDate) {
		SalaryDate = salaryDate;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @param succeed the succeed to set
	 */
	public void setSucceed(String succeed) {
		this.succeed = succeed;
	}

}
