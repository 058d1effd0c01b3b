/*
 * Runs the wheel's scroll animation one message at a time: each step advances the scroller,
 * scrolls the wheel by the change since the previous step, and reposts itself until the scroller
 * finishes, then justifies or ends the scroll depending on the message code.
 */
package com.jaldevik.clienthousekeeping.widget.wheel;

import android.os.Handler;
import android.os.Message;

final class ScrollHandler extends Handler
{
  final WheelView wheelView;
  
  ScrollHandler(WheelView wheelView)
  {
    this.wheelView = wheelView;
  }
  
  public final void handleMessage(Message msg)
  {
    this.wheelView.scroller.computeScrollOffset();
    int currY = this.wheelView.scroller.getCurrY();
    // e.g. lastScrollY 500 and currY 460 scroll the wheel by 40.
    int delta = this.wheelView.lastScrollY - currY;
    this.wheelView.lastScrollY = currY;
    if (delta != 0) {
      this.wheelView.doScroll(delta);
    }
    // Reaching the final position ends the scroller at once instead of waiting for its duration.
    if (Math.abs(currY - this.wheelView.scroller.getFinalY()) <= 0) {
      this.wheelView.scroller.getFinalY();
      this.wheelView.scroller.forceFinished(true);
    }
    if (!this.wheelView.scroller.isFinished()) {
      this.wheelView.animationHandler.sendEmptyMessage(msg.what);
    } else if (msg.what == 0) {
      this.wheelView.justify();
    } else {
      this.wheelView.finishScrolling();
    }
  }
}
