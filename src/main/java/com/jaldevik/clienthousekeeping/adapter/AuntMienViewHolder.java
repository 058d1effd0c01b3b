/*
 * Caches the three child views of one aunt row, so getView looks them up only when the row is
 * first inflated.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AuntMienViewHolder {
    final AuntMienAdapter adapter;

    ImageView statusIcon;
    ImageView headView;
    TextView statusText;

    AuntMienViewHolder(AuntMienAdapter auntmienadapter) {
        adapter = auntmienadapter;
    }
}
