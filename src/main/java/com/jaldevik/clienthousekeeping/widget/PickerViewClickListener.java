package com.jaldevik.clienthousekeeping.widget;

import android.view.View;

/**
 * Toggles a PickerView on click through setActive, then reports the selected field as it stands
 * after that call, together with the view, to the pickerListener if one is set.
 */
final class PickerViewClickListener implements View.OnClickListener {
    final PickerView pickerView;

    PickerViewClickListener(PickerView pickerView) {
        this.pickerView = pickerView;
    }

    public final void onClick(View v) {
        pickerView.setActive(!pickerView.selected);
        if (pickerView.pickerListener != null) {
            pickerView.pickerListener.onCheckedChanged(pickerView.selected, pickerView);
        }
    }
}
