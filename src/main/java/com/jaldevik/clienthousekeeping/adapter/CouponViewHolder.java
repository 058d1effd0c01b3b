/*
 * Caches the icons, title and divider of one coupon title row so CouponAdapter can reuse rows.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/** ViewHolder  */
final class CouponViewHolder {
	ImageView leftIcon;
	TextView titleView;
	ImageView arrowIcon;
	ImageView divider;

    final CouponAdapter adapter;

    /** 构造方法 */
    CouponViewHolder(CouponAdapter adapter) {
        this.adapter = adapter;
    }
}
