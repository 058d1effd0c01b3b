package com.jaldevik.clienthousekeeping.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;

/**
 * A choice that a click turns on or off; the listener learns the new state. Disabled, it keeps
 * its state.
 */
public class PickerView extends TextView {
	boolean selected;
	OnPickerSelectListener pickerListener;

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (getBackground() == null) {
			setBackgroundResource(R.drawable.picker_background);
		}
		setGravity(Gravity.CENTER);
		setOnClickListener(new PickerViewClickListener(this));
	}

	public final void setActive(boolean active) {
		this.selected = active;
		setSelected(active);
	}

	public final boolean isChecked() {
		return selected;
	}

	public final void setOnPickerSelectListener(OnPickerSelectListener listener) {
		this.pickerListener = listener;
	}
}
