/*
 * Receives the index of the clicked item, as passed by ItemClickListener.
 */
package com.jaldevik.clienthousekeeping.widget;

public interface HorizontalDatePickerListener {
	void onDateSelected(int index);
}
