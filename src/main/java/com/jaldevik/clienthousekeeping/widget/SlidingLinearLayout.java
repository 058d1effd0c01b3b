package com.jaldevik.clienthousekeeping.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Root layout of a screen that closes on a swipe to the right: it finishes the bound activity, or
 * tells the slide listener when one is set.
 */
public class SlidingLinearLayout extends LinearLayout {
	private final SlideTracker tracker = new SlideTracker(this);

	public SlidingLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void bindActivity(Activity activity) {
		tracker.activity = activity;
	}

	public final void setSlideListener(RefreshCallback listener) {
		tracker.listener = listener;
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
