package com.jaldevik.clienthousekeeping.widget;

public interface RefreshCallback {
    /**
     * Single callback with no arguments; the sliding layouts call it when a swipe closes the
     * screen.
     */
    void onBack();
}
