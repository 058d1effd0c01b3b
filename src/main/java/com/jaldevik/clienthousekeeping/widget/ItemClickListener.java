/*
 * Click handler fixed to one item index; a click reports that index to the
 * HorizontalChildDatePickerLayout's listener, and is ignored while no listener is set.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final HorizontalChildDatePickerLayout layout;
    private final int index;

    ItemClickListener(HorizontalChildDatePickerLayout layout, int i) {
        this.layout = layout;
        this.index = i;
    }

    public final void onClick(View v) {
        if (layout.listener != null) {
            layout.listener.onDateSelected(index);
        }
    }
}
