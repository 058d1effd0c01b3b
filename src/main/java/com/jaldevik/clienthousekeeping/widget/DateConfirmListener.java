/*
 * Callback that DatePickerClickListener fires when its view is clicked.
 */
package com.jaldevik.clienthousekeeping.widget;

public interface DateConfirmListener {
    void onConfirm();
}
