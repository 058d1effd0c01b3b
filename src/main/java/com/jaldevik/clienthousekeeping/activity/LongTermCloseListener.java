/*
 * Closes the long-term order screen when the user confirms the dialog this listener is attached
 * to.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.dialog.ConfirmListener;

final class LongTermCloseListener implements ConfirmListener {

	final LongTermOrderActivity activity;

	LongTermCloseListener(LongTermOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm() {
		activity.finish();
	}
}
