/*
 * Holds the icon and title of one service tile, found once at inflation and reused through the
 * tag.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/** 生活服务HOlder. */
final class LifeServiceViewHolder {
    final LifeServiceAdapter adapter;
    TextView titleText;
    ImageView iconImage;

    LifeServiceViewHolder(final LifeServiceAdapter adapter) {
        this.adapter = adapter;
    }
}
