/*
 * Caches, for SelectTimeAuntAdapter, one row's name, network avatar, service line, age and origin,
 * favorite icon and class icon.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

/**
 * 选择服务时间阿姨列表
 * 
 */
final class SelectTimeAuntHolder {
    TextView nameView;
    NetworkImageView avatarImage;
    TextView serviceView;
    TextView ageOriginView;
    ImageView favoriteIcon;
    ImageView classIcon;
}
