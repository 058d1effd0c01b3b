package com.jaldevik.clienthousekeeping.service;

import java.io.Serializable;

/**
 * Fields parsed from a push message's custom content; any field may stay null when its key is
 * absent.
 */
public final class PushMessage implements Serializable {
	public String content;
	public String openUrl;
	public String intent;
	public String type;
	public String title;
	/**
	 * The receiver that created this message.
	 */
	final MessageReceiver receiver;

	public PushMessage(MessageReceiver receiver) {
		this.receiver = receiver;
	}

}
