/*
 * Caches the check icon and label of one environment row so EnvironmentAdapter can reuse rows.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/** ViewHolder  */
final class EnvironmentViewHolder {
    ImageView icon;
    TextView label;

    final EnvironmentAdapter adapter;

    /** 构造方法 */
    EnvironmentViewHolder(EnvironmentAdapter adapter) {
        this.adapter = adapter;
    }
}
