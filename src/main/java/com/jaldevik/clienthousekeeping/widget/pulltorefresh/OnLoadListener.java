package com.jaldevik.clienthousekeeping.widget.pulltorefresh;

public interface OnLoadListener {
    /**
     * Called when the list is pulled down and released past the header: the screen reloads from
     * the first page and answers with refreshFinish.
     */
    void onLoadMore();
}
