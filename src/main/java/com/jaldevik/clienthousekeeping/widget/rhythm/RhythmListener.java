package com.jaldevik.clienthousekeeping.widget.rhythm;

public interface RhythmListener {
    /**
     * Asks the host to show the page at position.
     */
    void scrollToPage(int position);
}
