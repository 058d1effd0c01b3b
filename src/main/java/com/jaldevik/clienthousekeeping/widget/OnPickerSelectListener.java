/*
 * Told a PickerView's selected state right after a click toggles it.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.view.View;

public interface OnPickerSelectListener {
	void onCheckedChanged(boolean isSelected, View view);
}
