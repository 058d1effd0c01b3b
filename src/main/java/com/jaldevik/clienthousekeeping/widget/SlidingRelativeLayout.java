package com.jaldevik.clienthousekeeping.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Relative-layout twin of SlidingLinearLayout: a swipe to the right finishes the bound activity.
 */
public class SlidingRelativeLayout extends RelativeLayout {
	private final SlideTracker tracker = new SlideTracker(this);

	public SlidingRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void bindActivity(Activity activity) {
		tracker.activity = activity;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return tracker.intercept(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return tracker.touch(ev);
	}
}
