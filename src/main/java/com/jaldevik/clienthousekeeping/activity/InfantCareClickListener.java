/*
 * Handles the confirm and cancel buttons of the infant-care date wheel. Both buttons close the
 * picker, and only confirm copies the wheel's choice onto the weekday button.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.view.View;

import com.jaldevik.clienthousekeeping.R;

final class InfantCareClickListener implements View.OnClickListener {

	final InfantCareOrderActivity activity;

	InfantCareClickListener(InfantCareOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.date_wheel_confirm_button:
			activity.addressPicker.dismiss();
			// The selected text is read after the picker is dismissed; the wheel still holds its
			// selection.
			activity.weekdayButton.setText(activity.timeWheel.getSelectedText());
			break;

		// Cancel closes the picker and leaves the button text as it was. Clicks from any other
		// view id do nothing.
		case R.id.date_wheel_cancel_button:
			activity.addressPicker.dismiss();
			break;
		}
	}
}
