/*
 * Caches the text views and marker images of one message row, so MessageListAdapter looks them up
 * only when a view is first inflated.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MessageViewHolder {
	final MessageListAdapter parent;
	TextView nameView;
	TextView contentView;
	TextView timeView;
	TextView statusView;
	ImageView newMarker;

	ImageView replyMarker;

	MessageViewHolder(MessageListAdapter parent) {
		this.parent = parent;
	}
}
