package com.jaldevik.clienthousekeeping.widget;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Swipe-to-close shared by the sliding layouts: a drag to the right moves the content with the
 * finger, and one released past a third of the width closes the screen.
 */
final class SlideTracker {
	private final ViewGroup layout;
	private final int touchSlop;
	private float downX, downY;
	private boolean dragging;
	Activity activity;
	RefreshCallback listener;

	SlideTracker(ViewGroup layout) {
		this.layout = layout;
		this.touchSlop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();
	}

	final boolean intercept(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getRawX();
			downY = ev.getRawY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getRawX() - downX;
			dragging = dx > touchSlop && dx > Math.abs(ev.getRawY() - downY);
			break;
		}
		return dragging;
	}

	final boolean touch(MotionEvent ev) {
		int dx = (int) Math.max(0, ev.getRawX() - downX);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			layout.scrollTo(-dx, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			if (dx > layout.getWidth() / 3) {
				if (listener != null) {
					listener.onBack();
				} else if (activity != null) {
					activity.finish();
				}
			} else {
				layout.scrollTo(0, 0);
			}
			break;
		}
		return true;
	}
}
