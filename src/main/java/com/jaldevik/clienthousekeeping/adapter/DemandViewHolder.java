/*
 * Caches the value and title text views of one demand row for reuse.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.TextView;

/** ViewHolder  */
final class DemandViewHolder {
	TextView valueView;
	TextView titleView;

    final DemandAdapter adapter;

    /** 构造方法 */
    DemandViewHolder(DemandAdapter adapter) {
        this.adapter = adapter;
    }
}
