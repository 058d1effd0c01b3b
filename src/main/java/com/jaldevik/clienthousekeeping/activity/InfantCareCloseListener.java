/*
 * Closes the infant-care order screen when the user confirms the dialog this listener is attached
 * to.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.dialog.ConfirmListener;

final class InfantCareCloseListener implements ConfirmListener {
	final InfantCareOrderActivity activity;

	InfantCareCloseListener(InfantCareOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConfirm() {
		activity.finish();
	}
}
