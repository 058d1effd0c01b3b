package com.jaldevik.clienthousekeeping.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views for one aunt card.
 */
final class AuntViewHolder2 {
    final AuntMienAdapter adapter;

    ImageView statusIcon;
    ImageView headView;
    TextView statusText;

    AuntViewHolder2(AuntMienAdapter auntmienadapter) {
        adapter = auntmienadapter;
    }
}
