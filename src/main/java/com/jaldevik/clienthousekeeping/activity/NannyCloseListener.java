/*
 * Closes the nanny order screen when the user confirms the dialog this listener is attached to.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.dialog.ConfirmListener;

final class NannyCloseListener implements ConfirmListener {
	final NannyOrderActivity activity;

	NannyCloseListener(NannyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm() {
		activity.finish();
	}
}
