package com.jaldevik.clienthousekeeping.widget;

public interface RefreshCallback {
    /**
     * Single callback with no arguments.
     */
    void onCancel();
}
