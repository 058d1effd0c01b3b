/*
 * Caches the type, title and date text views and the new-message dot of one row, set at inflation
 * and fetched from the tag on reuse.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/** LifeInformationHolder. */
final class LifeInformationViewHolder {
    final LifeInformationAdapter adapter;
    TextView typeNameText;
    TextView titleText;
    TextView dateText;
    ImageView newMessageDot;

    LifeInformationViewHolder(final LifeInformationAdapter adapter) {
        this.adapter = adapter;
    }

}
