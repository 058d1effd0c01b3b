/*
 * Holds five text views of one row together with the AccountInquireAdapter it belongs to.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.TextView;

final class TextViewHolder {
	final AccountInquireAdapter parent;

	TextView titleView;
	TextView subtitleView;
	TextView timeView;
	TextView statusView;
	TextView actionView;

	TextViewHolder(AccountInquireAdapter parent) {
		this.parent = parent;
	}
}
