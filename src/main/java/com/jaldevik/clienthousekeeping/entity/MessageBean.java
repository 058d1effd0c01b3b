/*
 * Serializable holder for one message entry with title, time, content, link and related order id.
 * The read flag is kept as raw text and turned into a boolean only by isRead, and toString prints
 * all six fields.
 */
package com.jaldevik.clienthousekeeping.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Locale;

public class MessageBean implements Serializable {

	private static final long serialVersionUID = 5379866727489798713L;

	private String title;// 消息标题
	private String createTime;// 时间
	private String content;// 描述内容
	private String articleUrl;// 跳转连接地址
	private String orderID; // 跳转相关的订单
	private String isRead; // 是否已经阅读

	public String getArticleUrl() {
		return articleUrl;
	}

	public String getContent() {
		return content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getOrderID() {
		return orderID;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * True only for "y" or "Y": the text is lower-cased under the default locale and then
	 * compared. Null and empty short-circuit to false before toLowerCase runs, and "yes" or "1"
	 * also read as unread.
	 */
	public boolean isRead() {
		return !TextUtils.isEmpty(isRead) && isRead.toLowerCase(Locale.getDefault()).equals("y");
	}

	public void setArticleUrl(String articleUrl) {
		this.articleUrl = articleUrl;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return "MessageBean [title=" + title + ", createTime=" + createTime + ", content=" + content + ", articleUrl="
				+ articleUrl + ", orderID=" + orderID + ", isRead=" + isRead + "]";
	}

}
