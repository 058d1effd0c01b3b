/*
 * Caches one head row's clickable container, rounded avatar and name label, so recycled rows skip
 * the view lookups.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.widget.rhythm.RoundedImageView;

/**
 * 阿姨档期Holder
 *
 */
final class AuntDateHolder {
    LinearLayout container;
    RoundedImageView avatarView;
    TextView nameView;
}
