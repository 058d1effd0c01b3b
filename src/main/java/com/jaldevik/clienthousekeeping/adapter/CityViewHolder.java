/*
 * Caches one city row's icon and name views, stored as the row's tag for reuse.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/** ViewHolder  */
final class CityViewHolder {
	ImageView icon;
	TextView nameView;

    final CityAdapter adapter;

    /** 构造方法 */
    CityViewHolder(CityAdapter adapter) {
        this.adapter = adapter;
    }
}
