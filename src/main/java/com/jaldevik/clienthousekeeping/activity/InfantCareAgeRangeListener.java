/*
 * Turns the two positions of the infant-care age slider into an age range, stores it on the order
 * activity and shows it.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.widget.range.RangeChangeListener;

final class InfantCareAgeRangeListener implements RangeChangeListener {

	final InfantCareOrderActivity activity;

	InfantCareAgeRangeListener(InfantCareOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRangeChanged(int paramInt1, int paramInt2) {
		// slider positions start at an age of 30
		activity.startAge = String.valueOf(paramInt1 + 30);
		// Both ends are stored as strings on the activity, and InfantCareOrderRequest reads them
		// when it sends. For example, positions 0 and 5 store "30" and "35" and show "30-35".
		activity.endAge = String.valueOf(paramInt2 + 30);
		StringBuffer ageRange = new StringBuffer();
		ageRange.append(activity.startAge).append("-")
				.append(activity.endAge);
		activity.ageText.setText(ageRange);
	}
}
