/*
 * Holds the child views of one aunt row, so AuntListAdapter looks them up once per inflated view
 * and reuses them when the row is recycled.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

final class AuntViewHolder {
	final AuntListAdapter parent;
	NetworkImageView avatar;
	TextView nameView;
	TextView infoView;
	TextView clientNameView;
	TextView countView;
	TextView classView;
	ImageView classIcon;

	LinearLayout clientLayout;
	LinearLayout skillsLayout;

	AuntViewHolder(AuntListAdapter parent) {
		this.parent = parent;
	}
}
