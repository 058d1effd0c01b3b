/*
 * Turns the two positions of the nanny time slider into a whole-hour range and shows it in the
 * activity's mStartTimeText view.
 */
package com.jaldevik.clienthousekeeping.activity;

final class NannyTimeRangeListener implements com.jaldevik.clienthousekeeping.widget.range.RangeChangeListener {

	final NannyOrderActivity activity;

	NannyTimeRangeListener(NannyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRangeChanged(int paramInt1, int paramInt2) {
		// slider positions are hours starting at 6:00
		StringBuffer timeRangeBuffer = new StringBuffer();
		// For example, positions 2 and 12 give 8 and 18, so the text shows "8:00-18:00". The range
		// is shown but not stored.
		timeRangeBuffer.append(paramInt1 + 6).append(":00").append("-")
				.append(paramInt2 + 6).append(":00");
		activity.mStartTimeText.setText(timeRangeBuffer);
	}
}
