/*
 * Used by NearAuntListAdapter to cache one row's name, network avatar, service line, age and
 * origin, favorite icon and class icon.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

/**
 * 附近阿姨列表
 * 
 */
final class AuntListHolder {
    TextView nameView;
    NetworkImageView avatarImage;
    TextView serviceView;
    TextView ageOriginView;
    ImageView favoriteIcon;
    ImageView classIcon;
}
