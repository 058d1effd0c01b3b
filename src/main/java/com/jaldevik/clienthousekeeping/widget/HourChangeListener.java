package com.jaldevik.clienthousekeeping.widget;

public interface HourChangeListener {
	/**
	 * Receives the state of the picked hour: 1 busy, 2 busy and confirmed, 3 past the limit,
	 * 4 free, 5 selected.
	 */
	void onDateSelected(int position);
}
