/*
 * Turns touch gestures on a WheelView into scrolling, reading and writing its package-visible
 * fields. Drags move the wheel directly, a fling starts the wheel's scroller and posts the first
 * animation message, and a new touch stops a scroll already in progress.
 */
package com.jaldevik.clienthousekeeping.widget.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener
{
  final WheelView wheelView;
  
  FlingGestureListener(WheelView wheelView)
  {
    this.wheelView = wheelView;
  }
  
  public final boolean onDown(MotionEvent e)
  {
    // A touch during scrolling halts the scroller and drops pending animation messages, consuming
    // the event.
    if (this.wheelView.isScrollingPerformed)
    {
      this.wheelView.scroller.forceFinished(true);
      this.wheelView.clearMessages();
      return true;
    }
    return false;
  }
  
  public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
  {
    WheelView wheelView = this.wheelView;
    // Absolute scroll position in pixels; stored as lastScrollY so ScrollHandler measures each
    // step from here.
    int startY = this.wheelView.currentItem * this.wheelView.getItemHeight() + this.wheelView.scrollingOffset;
    wheelView.lastScrollY = startY;
    // Cyclic wheels get effectively unbounded limits; otherwise the range is 0 to item count times
    // item height.
    int maxY = this.wheelView.isCyclic ? Integer.MAX_VALUE : this.wheelView.adapter.getItemsCount() * this.wheelView.getItemHeight();
    int minY = this.wheelView.isCyclic ? -maxY : 0;
    // Velocity is inverted and halved, e.g. velocityY -2000 becomes 1000.
    this.wheelView.scroller.fling(0, this.wheelView.lastScrollY, 0, (int)(-velocityY) / 2, 0, 0, minY, maxY);
    this.wheelView.sendScrollMessage();
    return true;
  }
  
  public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
  {
    this.wheelView.startScrolling();
    // distanceY is the previous minus the current position, so negating it moves the wheel with
    // the finger.
    this.wheelView.doScroll((int)(-distanceY));
    return true;
  }
}
