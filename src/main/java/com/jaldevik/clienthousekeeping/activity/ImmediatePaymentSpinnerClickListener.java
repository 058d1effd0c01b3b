/*
 * Handles a tap on a coupon in the payment screen's list by selecting it on the activity and then
 * recomputing the amount to pay.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.view.View;
import android.widget.AdapterView;

final class ImmediatePaymentSpinnerClickListener implements
		AdapterView.OnItemClickListener {

	final ImmediatePaymentActivity activity;

	ImmediatePaymentSpinnerClickListener(ImmediatePaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> paramAdapterView,
			final View paramView, final int paramInt, final long paramLong) {
		activity.selectCoupon(paramInt);
		// couponSelected is read after selectCoupon has run, so selectCouponReward is called only
		// when the coupon is still unselected; updatePayAmount runs either way.
		if (!activity.couponSelected) {
			activity.selectCouponReward();

		}
		activity.updatePayAmount();
	}
}
