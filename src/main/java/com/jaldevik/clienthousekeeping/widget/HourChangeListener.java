package com.jaldevik.clienthousekeeping.widget;

public interface HourChangeListener {
	/**
	 * Receives the index bound to the clicked item.
	 */
	void onHorizontalDateSelected(int position);
}
