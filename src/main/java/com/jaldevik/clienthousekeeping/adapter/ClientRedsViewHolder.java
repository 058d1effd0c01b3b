/*
 * Holds the four child views of one ClientRedsAdapter row so they are found once per inflated
 * view; binding changes only the title and divider.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ClientRedsViewHolder {
    final ClientRedsAdapter adapter;

    ImageView leftIcon;
    ImageView dividerView;
    TextView titleView;
    ImageView arrowIcon;

    ClientRedsViewHolder(ClientRedsAdapter clientredsadapter) {
        adapter = clientredsadapter;
    }
}
