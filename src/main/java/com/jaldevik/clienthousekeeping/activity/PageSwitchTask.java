package com.jaldevik.clienthousekeeping.activity;

/**
 * 切换到指定页
 */
final class PageSwitchTask implements Runnable {

    private final AuntMienDetailActivity activity;

    private final int position;

    PageSwitchTask(AuntMienDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        activity.viewPager.setCurrentItem(position);
    }

}
