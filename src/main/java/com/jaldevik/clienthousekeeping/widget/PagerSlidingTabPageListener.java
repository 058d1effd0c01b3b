/*
 * Keeps a PagerSlidingTabStrip in step with its ViewPager: it updates the strip's position, offset
 * and selected tab as pages move, then passes each event on to the strip's own pageChangeListener
 * if one is set.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

final class PagerSlidingTabPageListener implements OnPageChangeListener {
	final PagerSlidingTabStrip strip;

	PagerSlidingTabPageListener(PagerSlidingTabStrip strip) {
		this.strip = strip;
	}

	public final void onPageScrollStateChanged(int state) {
		// When scrolling settles, the tab row is scrolled to the current page with no offset.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			PagerSlidingTabStrip.scrollToChild(strip, strip.viewPager.getCurrentItem(), 0);
		}
		if (strip.pageChangeListener != null) {
			strip.pageChangeListener.onPageScrollStateChanged(state);
		}
	}

	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		strip.currentPosition = position;
		strip.positionOffset = positionOffset;
		PagerSlidingTabStrip.selectTab(strip, position);
		// The pixel offset is the tab's width times the scroll fraction, so a 120 px tab at 0.25
		// gives 30; a tab view must exist at each page position.
		PagerSlidingTabStrip.scrollToChild(strip, position, (int) (strip.tabsContainer.getChildAt(position).getWidth() * positionOffset));
		strip.invalidate();
		if (strip.pageChangeListener != null) {
			strip.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	public final void onPageSelected(int position) {
		if (strip.pageChangeListener != null) {
			strip.pageChangeListener.onPageSelected(position);
		}
	}
}
