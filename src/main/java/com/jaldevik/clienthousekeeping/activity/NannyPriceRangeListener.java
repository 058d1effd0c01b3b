/*
 * Turns the two positions of the nanny price slider into a price range and shows it in the
 * activity's mEndTimeText view.
 */
package com.jaldevik.clienthousekeeping.activity;

final class NannyPriceRangeListener implements com.jaldevik.clienthousekeeping.widget.range.RangeChangeListener {
	final NannyOrderActivity activity;

	NannyPriceRangeListener(NannyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRangeChanged(int paramInt1, int paramInt2) {
		// each slider step is 100, starting at 2500
		StringBuffer priceRangeBuffer = new StringBuffer();
		// For example, positions 0 and 5 give 2500 and 5*100+2500 = 3000, so the text shows
		// "2500-3000".
		priceRangeBuffer.append(paramInt1 * 100 + 2500).append("-")
				.append(paramInt2 * 100 + 2500);
		activity.mEndTimeText.setText(priceRangeBuffer);
	}
}
