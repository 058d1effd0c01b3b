/*
 * Handles a tap on a row of the payment screen's red-envelope list by passing the tapped position
 * to the activity and then recomputing the amount to pay.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.view.View;
import android.widget.AdapterView;

final class ImmediatePaymentItemClickListener implements AdapterView.OnItemClickListener {

	final ImmediatePaymentActivity activity;

	ImmediatePaymentItemClickListener(ImmediatePaymentActivity activity) {
		this.activity = activity;

	}

	@Override
	public final void onItemClick(final AdapterView<?> paramAdapterView,
			final View paramView, final int paramInt, final long paramLong) {
		ImmediatePaymentActivity.onRedEnvelopeSelected(activity, paramInt);
		// The state is read after onRedEnvelopeSelected has run, so selectRedReward is called only
		// when that selection left redSelected false; updatePayAmount then runs on either path.
		if (!activity.redSelected) {
			activity.selectRedReward();
		}

		activity.updatePayAmount();
	}
}
