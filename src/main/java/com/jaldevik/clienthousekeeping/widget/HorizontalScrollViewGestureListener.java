/*
 * Turns gestures into HorizontalScrollView actions: a press stops the scroller, a drag moves the
 * content, a fling does nothing, and a single tap is hit-tested against the centre item and its
 * two neighbours.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class HorizontalScrollViewGestureListener extends GestureDetector.SimpleOnGestureListener {
	final HorizontalScrollView scrollView;

	HorizontalScrollViewGestureListener(HorizontalScrollView scrollView) {
		super();
		this.scrollView = scrollView;
	}

	public final boolean onDown(MotionEvent e) {
		scrollView.scroller.forceFinished(true);
		return true;
	}

	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return true;
	}

	public final void onLongPress(MotionEvent e) {
	}

	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Removing message 0 cancels a queued snap while the finger still drags; distanceX is the
		// previous x minus the current x.
		scrollView.handler.removeMessages(0);
		scrollView.smoothScrollOffset((int) distanceX);
		return true;
	}

	public final void onShowPress(MotionEvent e) {
	}

	public final boolean onSingleTapConfirmed(MotionEvent e) {
		float mx = e.getX();
		float my = e.getY();
		float cx = scrollView.viewWidth * 0.5f;
		float cy = scrollView.viewHeight * 0.5f;
		float r = scrollView.itemWidth * 0.5f;
		float nextX = cx + scrollView.itemWidth * 0.88f;
		float preX = cx - scrollView.itemWidth * 0.88f;
		float baseR = scrollView.itemWidth * 0.4f;
		// The centre box reaches half itemWidth each way, and each neighbour box reaches 0.4
		// itemWidth each way around a point 0.88 itemWidth off centre. With itemWidth 100 and view
		// width 400, x 249 lies in both the centre and next boxes and goes to the centre, which is
		// tested first.
		if ((mx > cx - r) && (mx < cx + r) && (my < cy + r) && (my > cy - r)) {
			if ((scrollView.actionListener != null) && (scrollView.selectedItem != null)
					&& scrollView.selectedItem.kind == 1) {
				scrollView.actionListener.onAuntSelected(1, scrollView.getSelectedOrderId(), scrollView.auntList);
			}
		} else if ((mx > nextX - baseR) && (mx < nextX + baseR) && (my < cy + baseR) && (my > cy - baseR)) {
			scrollView.showNextOrder();
		} else if ((mx > preX - baseR) && (mx < preX + baseR) && (my < cy + baseR) && (my > cy - baseR)) {
			scrollView.showPreviousOrder();
		}
		return true;
	}
}
