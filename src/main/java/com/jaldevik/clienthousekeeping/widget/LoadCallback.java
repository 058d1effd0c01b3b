package com.jaldevik.clienthousekeeping.widget;

public interface LoadCallback {
    /**
     * Closes the screen.
     */
    void onClose();
}
