package com.jaldevik.clienthousekeeping.adapter;

import android.widget.TextView;

/**
 * Caches the row views of one community item.
 */
final class CommunityViewHolder {
	final CommunityListAdapter parent;
	TextView nameView;
	TextView addressView;
	TextView distanceView;

	CommunityViewHolder(CommunityListAdapter parent) {
		this.parent = parent;
	}
}
