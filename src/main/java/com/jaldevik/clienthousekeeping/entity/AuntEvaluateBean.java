/*
 * Holds one client's review of a housekeeper: who wrote it (name and ID), the integer score, when
 * it was written, and the review text.
 */
package com.jaldevik.clienthousekeeping.entity;

public class AuntEvaluateBean {
	private String clientName;
	private String clientID;
	private int score;
	private String commentTime;
	private String comment;

	public String getClientID() {
		return clientID;
	}

	public String getClientName() {
		return clientName;
	}

	public String getComment() {
		return comment;
	}

	public String getCommentTime() {
		return commentTime;
	}

	public int getScore() {
		return score;
	}

	public void setClientID(String clientID) {
		this.clientID = clientID;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCommentTime(String commentTime) {
		this.commentTime = commentTime;
	}

	public void setScore(int score) {
		this.score = score;
	}

	/**
	 * Prints the client, time and comment but leaves out score, so logged output never shows the
	 * rating.
	 */
	@Override
	public String toString() {
		return "AuntEvaluateBean [clientName=" + clientName + ", clientID="
				+ clientID + ", commentTime=" + commentTime + ", comment="
				+ comment + "]";
	}

}
