package com.jaldevik.clienthousekeeping.widget;

public interface SizeChangeListener {
    /**
     * Receives the new and the old height of a ResizeView.
     */
    void onResize(int h, int oldh);
}
