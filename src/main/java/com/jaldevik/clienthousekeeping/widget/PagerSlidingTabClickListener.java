/*
 * Click handler for one tab; a click switches the strip's ViewPager to the page at that tab's
 * position.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.view.View;

final class PagerSlidingTabClickListener implements View.OnClickListener {
	final PagerSlidingTabStrip strip;
	private final int position;

	PagerSlidingTabClickListener(PagerSlidingTabStrip strip, int i) {
		this.strip = strip;
		this.position = i;
	}

	public final void onClick(View v) {
		strip.viewPager.setCurrentItem(position);
	}
}
