package com.jaldevik.clienthousekeeping.widget.pulltorefresh;

public interface BackCallback {
    /**
     * Called when the list is pulled up and released past the footer: the screen loads the next
     * page and answers with loadMoreFinish.
     */
    void onRefreshStart();
}
