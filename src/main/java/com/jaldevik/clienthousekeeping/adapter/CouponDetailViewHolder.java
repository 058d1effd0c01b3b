/*
 * Holds the views of one coupon card row. serviceHourView and priceView also carry their default
 * ColorStateList as a tag, set by CouponDetailAdapter when the row is inflated.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** ViewHolder  */
final class CouponDetailViewHolder {
	TextView titleView;
	TextView payPriceView;
	TextView nameView;
	TextView overTimeView;
	TextView serviceHourView;
	TextView priceView;
	ImageView statusIcon;
	RelativeLayout background;

    final CouponDetailAdapter adapter;

    /** 构造方法 */
    CouponDetailViewHolder(CouponDetailAdapter adapter) {
        this.adapter = adapter;
    }
}
