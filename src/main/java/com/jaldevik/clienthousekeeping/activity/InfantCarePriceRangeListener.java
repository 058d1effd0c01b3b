/*
 * Turns the two positions of the infant-care price slider into a price range and shows it in the
 * activity's dateText view.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.widget.range.RangeChangeListener;

final class InfantCarePriceRangeListener implements RangeChangeListener {
	final InfantCareOrderActivity activity;

	InfantCarePriceRangeListener(InfantCareOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRangeChanged(int paramInt1, int paramInt2) {
		// each slider step is 100, starting at 4000
		StringBuffer priceRange = new StringBuffer();
		// For example, positions 2 and 10 give 2*100+4000 = 4200 and 10*100+4000 = 5000, so the
		// text shows "4200-5000". The range is only shown here and is not stored.
		priceRange.append(paramInt1 * 100 + 4000).append("-")
				.append(paramInt2 * 100 + 4000);
		activity.dateText.setText(priceRange);
	}
}
