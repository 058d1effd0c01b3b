/*
 * Runnable that ends the pager's scroll first and then repopulates its pages once the scroll state
 * is cleared.
 */
package com.jaldevik.clienthousekeeping.widget;

final class ViewPagerEndScrollTask implements Runnable {
	final ViewPager pager;

	ViewPagerEndScrollTask(ViewPager viewPager) {
		this.pager = viewPager;
	}

	public final void run() {
		ViewPager.endScroll(this.pager);
		this.pager.populate();
	}
}
