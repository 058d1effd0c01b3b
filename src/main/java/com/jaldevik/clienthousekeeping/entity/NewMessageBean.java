package com.jaldevik.clienthousekeeping.entity;

import android.text.TextUtils;

import java.util.Locale;

public class NewMessageBean {

	/**
	 * Only the text "y", in either case, marks the message as read.
	 */
	private String isRead; // 是否已经阅读,"y"表示已经阅读

	public boolean isRead() {
		// Returns true only when the value is "y"; null, empty or anything else is unread.
		return !TextUtils.isEmpty(isRead) && isRead.toLowerCase(Locale.getDefault()).equals("y");
	}

	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}

}
