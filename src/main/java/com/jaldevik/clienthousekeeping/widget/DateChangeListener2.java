package com.jaldevik.clienthousekeeping.widget;

public interface DateChangeListener2 {
	/**
	 * Passes a selected index.
	 */
	void onDateSelected(int index);
}
