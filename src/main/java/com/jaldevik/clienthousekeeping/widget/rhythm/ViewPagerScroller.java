package com.jaldevik.clienthousekeeping.widget.rhythm;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller put into a ViewPager: after init every page change takes the same, slower time, so
 * the interpolator's overshoot can be seen.
 */
public class ViewPagerScroller extends Scroller {
	private int duration;

	public ViewPagerScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	public final void init() {
		duration = 700;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		super.startScroll(startX, startY, dx, dy, this.duration > 0 ? this.duration : duration);
	}
}
