/*
 * Smooth-scrolls the detail fragment's scroll view down by the schedule layout's height, measured
 * when the task runs rather than when it is posted.
 */
package com.jaldevik.clienthousekeeping.fragment;

final class ListScrollTask implements Runnable {
    final AuntMienDetailFragment fragment;

    ListScrollTask(final AuntMienDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.scrollView.smoothScrollBy(0, this.fragment.scheduleLayout.getHeight());
    }
}
