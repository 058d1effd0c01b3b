/*
 * Serializable holder for one recommended aunt in a neighbour list: age, class, name, skill codes,
 * city code, score, served-client info, client count, id, origin and status. Nothing is derived,
 * so each getter returns exactly what its setter last stored.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 邻居推荐阿姨
 */
public class NeighborBestAuntBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int age; // 阿姨年龄
	private int auntClass; // 阿姨等级
	private String auntName; // 阿姨姓名
	/**
	 * Stored by reference. For this bean to serialize, both this list and clientInfo must hold
	 * serializable objects.
	 */
	private List<Integer> auntSkill; // 阿姨技能集合
	private String cityCode; // 阿姨工作合同城市编码
	private int classScore; // 阿姨星级评分
	private ClientOfAuntInfoBean clientInfo; // 阿姨服务的客户信息
	/**
	 * Client count is a string while age, class and score are ints, so it needs parsing before any
	 * arithmetic.
	 */
	private String clientNum; // 阿姨相关客户数量
	private String id; // 阿姨id
	private String origin; // 阿姨籍贯
	/**
	 * Ints read as 0 when never set, so an unset status or score looks the same as an explicit 0.
	 */
	private int status; // 阿姨状态

	public int getAge() {
		return age;
	}

	public int getAuntClass() {
		return auntClass;
	}

	public String getAuntName() {
		return auntName;
	}

	public List<Integer> getAuntSkill() {
		return auntSkill;
	}

	public String getCityCode() {
		return cityCode;
	}

	public int getClassScore() {
		return classScore;
	}

	public ClientOfAuntInfoBean getClientInfo() {
		return clientInfo;
	}

	public String getClientNum() {
		return clientNum;
	}

	public String getId() {
		return id;
	}

	public String getOrigin() {
		return origin;
	}

	public int getStatus() {
		return status;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setAuntClass(int auntClass) {
		this.auntClass = auntClass;
	}

	public void setAuntName(String auntName) {
		this.auntName = auntName;
	}

	public void setAuntSkill(List<Integer> auntSkill) {
		this.auntSkill = auntSkill;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setClassScore(int classScore) {
		this.classScore = classScore;
	}

	public void setClientInfo(ClientOfAuntInfoBean clientInfo) {
		this.clientInfo = clientInfo;
	}

	public void setClientNum(String clientNum) {
		this.clientNum = clientNum;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
