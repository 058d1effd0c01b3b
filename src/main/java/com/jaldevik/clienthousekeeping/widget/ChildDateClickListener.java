/*
 * Click handler fixed to one child index; a click reports that index to the layout's
 * OnDateSelectedListener and does nothing while no listener is set.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.view.View;

final class ChildDateClickListener implements View.OnClickListener {
    final ChildDatePickerLayout layout;
    private final int index;

    ChildDateClickListener(ChildDatePickerLayout layout, int i) {
        this.layout = layout;
        this.index = i;
    }

    public final void onClick(View v) {
        if (layout.listener != null) {
            layout.listener.onChildDateSelected(index);
        }
    }
}
