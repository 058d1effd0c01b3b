/*
 * Caches the amount, title, time and stamp views of one red envelope row. Callers use the
 * two-argument constructor, which delegates to the private one; the second argument is not stored.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class RedEnvelopViewHolder {
    final RedEnvelopAdapter adapter;

    TextView amountView;
    TextView titleView;
    TextView timeView;
    ImageView statusIcon;

    private RedEnvelopViewHolder(RedEnvelopAdapter redenvelopadapter) {
        adapter = redenvelopadapter;
    }

    RedEnvelopViewHolder(RedEnvelopAdapter redenvelopadapter, RedEnvelopViewHolder redenvelopviewholder) {
        this(redenvelopadapter);
    }
}
