package com.jaldevik.clienthousekeeping.widget;

public interface DateChangeListener {
    /**
     * Called without arguments when the confirm view is clicked.
     */
    void onConfirm();
}
