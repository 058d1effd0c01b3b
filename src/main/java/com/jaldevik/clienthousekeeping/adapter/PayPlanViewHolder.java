/*
 * Keeps the icon and title views of one plan row, found once when the row is inflated.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class PayPlanViewHolder {
    final PayPlanAdapter adapter;
    ImageView icon;
    TextView titleView;

    PayPlanViewHolder(PayPlanAdapter payplanadapter) {
        adapter = payplanadapter;
    }
}
