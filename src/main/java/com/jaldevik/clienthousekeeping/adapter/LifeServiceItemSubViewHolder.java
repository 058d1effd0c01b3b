/*
 * Holds the title text view of one sub item row so getView can take it back from the view's tag.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.TextView;

/** 生活服务项Holder. */
final class LifeServiceItemSubViewHolder {
    final LifeServiceItemSubAdapter adapter;
    TextView titleText;

    LifeServiceItemSubViewHolder(final LifeServiceItemSubAdapter adapter) {
        this.adapter = adapter;
    }
}
