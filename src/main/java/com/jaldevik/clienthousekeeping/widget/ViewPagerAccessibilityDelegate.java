/*
 * Presents a ViewPager to accessibility services as scrollable whenever its adapter holds more
 * than one page, and carries out forward and backward scroll actions by moving one page. A
 * direction is offered as a node action only when canScrollHorizontally allows it, and it is
 * checked again before the page changes.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityEventCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

final class ViewPagerAccessibilityDelegate extends AccessibilityDelegateCompat {
	final ViewPager viewPager;

	ViewPagerAccessibilityDelegate(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	private boolean hasMultiplePages() {
		return (this.viewPager.adapter != null) && (this.viewPager.adapter.getCount() > 1);
	}

	public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
		super.onInitializeAccessibilityEvent(view, event);
		event.setClassName(ViewPager.class.getName());
		AccessibilityRecordCompat record = AccessibilityEventCompat
				.asRecord(event);
		record.setScrollable(hasMultiplePages());
		// Scroll events report the page count, with both from and to set to the current page; page
		// 2 of 5 gives count 5, from 2 and to 2.
		if ((event.getEventType() == AccessibilityEventCompat.TYPE_VIEW_SCROLLED)
				&& (this.viewPager.adapter != null)) {
			record.setItemCount(this.viewPager.adapter
					.getCount());
			record.setFromIndex(this.viewPager.currentItem);
			record.setToIndex(this.viewPager.currentItem);
		}
	}

	public final void onInitializeAccessibilityNodeInfo(View view,
			AccessibilityNodeInfoCompat info) {
		super.onInitializeAccessibilityNodeInfo(view,
				info);
		info.setClassName(ViewPager.class.getName());
		info.setScrollable(hasMultiplePages());
		if (this.viewPager.canScrollHorizontally(1)) {
			info
					.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
		}
		if (this.viewPager.canScrollHorizontally(-1)) {
			info
					.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
		}
	}

	public final boolean performAccessibilityAction(View view,
			int action, Bundle arguments) {
		// The base delegate gets the first chance, and the paging actions are handled here only
		// when it declines.
		if (super.performAccessibilityAction(view, action, arguments))
			return true;
		switch (action) {
		default:
			return false;
		case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD:
			if (!this.viewPager.canScrollHorizontally(1))
				return false;
			this.viewPager.setCurrentItem(1 + this.viewPager.currentItem);
			return true;
		case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD:
		}
		// Only the backward action reaches this point, because its case label is empty and falls
		// out of the switch while every other case returns.
		if (!this.viewPager.canScrollHorizontally(-1))
			return false;
		this.viewPager.setCurrentItem(-1 + this.viewPager.currentItem);
		return true;
	}
}
