package com.jaldevik.clienthousekeeping.widget.range;

public interface RangeChangeListener {
    /**
     * Receives the tick indexes of the left and the right thumb.
     */
    void onRangeChanged(int left, int right);
}
