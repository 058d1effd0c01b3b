/*
 * Holds the full detail view of one housekeeper: profile strings, integer star and class, a
 * numeric general price, skill codes, schedule entries, client comments, past clients and
 * evaluation tags. Most scalar values stay as strings. IsUse turns the isUse text into a boolean,
 * while isChcekeed returns a raw int. Setters store the given lists directly and getters return
 * the same references, so callers share those lists with the bean.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AuntMienDetailBean {
	private List<SelectTimeAuntInfoBean> schedule;
	private String origin;
	private String commentNum;
	private String headImg;
	private String status;
	private String age;
	private ArrayList<AuntEvaluateBean> comment;
	private List<Integer> auntSkill;
	private String currentPriceInfo;
	/**
	 * Starts at 0 and changes only through setChcekeed.
	 */
	private int isChcekeed = 0;
	private int auntClass;
	private String name;
	private int star;
	/**
	 * A double rather than text like the other values, so it reads 0.0 when never set.
	 */
	private double generalPrice;
	private ArrayList<HistoryClientBean> historyClient;
	private ArrayList<AuntEvaluateContentBean> tag;
	private String evaluateGoodNum;
	private String serviceFamilyNum;
	private String auntID;
	private String isUse;
	
	/**
	 * True only when isUse, lowercased in the default locale, equals "y". For example, "Y" gives
	 * true, while "yes", "N" or null give false. The null check runs first, so an unset value does
	 * not throw.
	 */
	public boolean IsUse() {
		return isUse != null && isUse.toLowerCase(Locale.getDefault()).equals("y");
	}
	public String getAge() {
		return age;
	}
	public int getAuntClass() {
		return auntClass;
	}
	public String getAuntID() {
		return auntID;
	}
	public List<Integer> getAuntSkill() {
		return auntSkill;
	}
	public ArrayList<AuntEvaluateBean> getComment() {
		return comment;
	}
	public String getCommentNum() {
		return commentNum;
	}
	public String getCurrentPriceInfo() {
		return currentPriceInfo;
	}
	public String getEvaluateGoodNum() {
		return evaluateGoodNum;
	}
	public double getGeneralPrice() {
		return generalPrice;
	}
	public String getHeadImg() {
		return headImg;
	}
	public ArrayList<HistoryClientBean> getHistoryClient() {
		return historyClient;
	}
	public String getName() {
		return name;
	}
	public String getOrigin() {
		return origin;
	}
	public List<SelectTimeAuntInfoBean> getSchedule() {
		return schedule;
	}
	public String getServiceFamilyNum() {
		return serviceFamilyNum;
	}
	public int getStar() {
		return star;
	}
	public String getStatus() {
		return status;
	}
	public ArrayList<AuntEvaluateContentBean> getTag() {
		return tag;
	}
	/**
	 * Returns the stored int, not a boolean. It is 0 until setChcekeed stores another value.
	 */
	public int isChcekeed() {
		return isChcekeed;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public void setAuntClass(int auntClass) {
		this.auntClass = auntClass;
	}
	public void setAuntID(String auntID) {
		this.auntID = auntID;
	}
	public void setAuntSkill(List<Integer> auntSkill) {
		this.auntSkill = auntSkill;
	}
	public void setChcekeed(int isChcekeed) {
		this.isChcekeed = isChcekeed;
	}
	public void setComment(ArrayList<AuntEvaluateBean> comment) {
		this.comment = comment;
	}
	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}
	public void setCurrentPriceInfo(String currentPriceInfo) {
		this.currentPriceInfo = currentPriceInfo;
	}
	public void setEvaluateGoodNum(String evaluateGoodNum) {
		this.evaluateGoodNum = evaluateGoodNum;
	}
	public void setGeneralPrice(double generalPrice) {
		this.generalPrice = generalPrice;
	}
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
	public void setHistoryClient(ArrayList<HistoryClientBean> historyClient) {
		this.historyClient = historyClient;
	}
	public void setIsUse(String isUse) {
		this.isUse = isUse;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	public void setSchedule(List<SelectTimeAuntInfoBean> schedule) {
		this.schedule = schedule;
	}
	public void setServiceFamilyNum(String serviceFamilyNum) {
		this.serviceFamilyNum = serviceFamilyNum;
	}
	public void setStar(int star) {
		this.star = star;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTag(ArrayList<AuntEvaluateContentBean> tag) {
		this.tag = tag;
	}
	/**
	 * Includes only the ID, name, age, head image, family count, tags and comments. Schedule,
	 * prices, star, status and the other fields are left out of the text.
	 */
	@Override
	public String toString() {
		return "AuntMienDetailBean [auntID=" + auntID + ", name=" + name
				+ ", age=" + age + ", headImg=" + headImg
				+ ", serviceFamilyNum=" + serviceFamilyNum + ", tag=" + tag
				+ ", comment=" + comment + "]";
	}
	
	
}
