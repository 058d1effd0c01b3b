/*
 * Caches the container, check icon and text view of one assessment row; they are found once at
 * inflation and reused through the view's tag.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 评价内容Holder. */
final class AssessContentViewHolder {
    final AssessContentAdapter adapter;
    LinearLayout container;
    ImageView checkIcon;
    TextView contentText;

    AssessContentViewHolder(final AssessContentAdapter adapter) {
        this.adapter = adapter;
    }
}
