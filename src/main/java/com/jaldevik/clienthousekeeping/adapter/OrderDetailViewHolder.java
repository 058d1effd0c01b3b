/*
 * Caches every view of one order history row, so binds skip findViewById. These are the two
 * layouts set at inflation, the name, date, time, order id and service texts, the avatar, the
 * book-again button, the rating bar and four divider lines.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/** 历史订单Holder. */
final class OrderDetailViewHolder {
    final OrderDetailAdapter adapter;
    LinearLayout contentLayout;
    LinearLayout hiddenLayout;
    TextView auntNameText;
    TextView dateText;
    ImageView avatar;
    TextView timeText;
    TextView orderIdText;
    TextView auntNameText2;
    TextView serviceText;
    TextView againButton;
    RatingBar ratingBar;
    View bottomDividerLeft;
    View topDividerLeft;
    View bottomDividerRight;
    View topDividerRight;

    OrderDetailViewHolder(final OrderDetailAdapter adapter) {
        this.adapter = adapter;
    }
}
