package com.jaldevik.clienthousekeeping.entity;

/**
 * Holds one evaluation entry as strings. The two flag getters turn "y" or "Y" into true and any
 * other text into false.
 */
public class EvaluateBean {

	private String addTime;
	
	private String comment;
	
	private String evaluation;
	
	private String isFromAdmin;
	
	private String isSelf;
	
	private String name;
	
	private String percentEvaluation;
	
	private String reply;

	public String getAddTime() {
		return addTime;
	}

	public String getComment() {
		return comment;
	}

	public String getEvaluation() {
		return evaluation;
	}

	/**
	 * The value is lowercased before comparing, so "Y" and "y" both give true. setIsFromAdmin must
	 * have been called with a non-null value first, or toLowerCase throws NullPointerException.
	 */
	public boolean getIsFromAdmin() {
		return isFromAdmin.toLowerCase().equals("y");
	}

	/**
	 * Same rule as getIsFromAdmin: "y" in any case gives true, and a null field throws.
	 */
	public boolean getIsSelf() {
		return isSelf.toLowerCase().equals("y");
	}

	public String getName() {
		return name;
	}

	public String getPercentEvaluation() {
		return percentEvaluation;
	}

	public String getReply() {
		return reply;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setEvaluation(String evaluation) {
		this.evaluation = evaluation;
	}

	public void setIsFromAdmin(String isFromAdmin) {
		this.isFromAdmin = isFromAdmin;
	}

	public void setIsSelf(String isSelf) {
		this.isSelf = isSelf;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPercentEvaluation(String percentEvaluation) {
		this.percentEvaluation = percentEvaluation;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

}
