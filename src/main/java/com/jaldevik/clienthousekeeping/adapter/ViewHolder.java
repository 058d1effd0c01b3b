/*
 * Caches a message row's child views so MessageAdapter.getView looks them up only when a row is
 * inflated.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	
	final MessageAdapter adapter;
	
	ViewHolder(MessageAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView unreadView;
	
	TextView titleView;
	TextView contentView;
	TextView timeView;
	TextView actionView;
	
	View dividerView;
}
