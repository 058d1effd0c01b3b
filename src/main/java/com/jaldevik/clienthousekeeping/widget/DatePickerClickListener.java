/*
 * Forwards every click on its view to the DatePickerLayout's DateConfirmListener as onConfirm, and
 * skips the call while no listener is set.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.view.View;

final class DatePickerClickListener implements View.OnClickListener {
    final DatePickerLayout layout;

    DatePickerClickListener(DatePickerLayout layout) {
        this.layout = layout;
    }

    public final void onClick(View v) {
        if (layout.listener != null) {
            layout.listener.onConfirm();
        }
    }
}
