/*
 * Holds the title text view of one service item row, reused through the view's tag.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.TextView;

/** 生活服务项Holder. */
final class LifeServiceItemViewHolder {
    final LifeServiceItemAdapter adapter;
    TextView titleText;

    LifeServiceItemViewHolder(final LifeServiceItemAdapter adapter) {
        this.adapter = adapter;
    }
}
