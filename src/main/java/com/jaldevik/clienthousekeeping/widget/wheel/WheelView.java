package com.jaldevik.clienthousekeeping.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of adapter items, five rows high, with the current item in the middle row.
 * Drags and flings scroll it (FlingGestureListener, ScrollHandler); when it stops it is justified
 * onto an item. Message 0 animates a scroll, message 1 a justification.
 */
public final class WheelView
  extends View
{
  private static final int VISIBLE_ITEMS = 5;
  private static final int MESSAGE_SCROLL = 0;
  private static final int MESSAGE_JUSTIFY = 1;
  int textSize = 24;
  WheelAdapter adapter;
  int currentItem;
  boolean isCyclic;
  boolean isScrollingPerformed;
  int scrollingOffset;
  Scroller scroller;
  int lastScrollY;
  Handler animationHandler = new ScrollHandler(this);
  private String label;
  private List<ValueChangeListener> listeners = new ArrayList<ValueChangeListener>();
  private GestureDetector gestureDetector;
  private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  
  public WheelView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.gestureDetector = new GestureDetector(context, new FlingGestureListener(this));
    this.gestureDetector.setIsLongpressEnabled(false);
    this.scroller = new Scroller(context);
  }
  
  public final void setAdapter(WheelAdapter adapter)
  {
    this.adapter = adapter;
    invalidate();
  }
  
  public final void setCyclic(boolean isCyclic)
  {
    this.isCyclic = isCyclic;
    invalidate();
  }
  
  public final void setLabel(String label)
  {
    this.label = label;
    invalidate();
  }
  
  public final int getCurrentItem()
  {
    return this.currentItem;
  }
  
  /**
   * Out of range, a cyclic wheel wraps the index and any other wheel ignores it. A change tells
   * the listeners.
   */
  public final void setCurrentItem(int index)
  {
    if ((this.adapter == null) || (this.adapter.getItemsCount() == 0)) {
      return;
    }
    int count = this.adapter.getItemsCount();
    if ((index < 0) || (index >= count))
    {
      if (!this.isCyclic) {
        return;
      }
      index = (index % count + count) % count;
    }
    if (index != this.currentItem)
    {
      this.currentItem = index;
      for (ValueChangeListener listener : this.listeners) {
        listener.onValueChanged(index);
      }
      invalidate();
    }
  }
  
  public final void addValueChangeListener(ValueChangeListener listener)
  {
    this.listeners.add(listener);
  }
  
  final int getItemHeight()
  {
    return this.textSize * 2;
  }
  
  final void clearMessages()
  {
    this.animationHandler.removeMessages(MESSAGE_SCROLL);
    this.animationHandler.removeMessages(MESSAGE_JUSTIFY);
  }
  
  private void setNextMessage(int message)
  {
    clearMessages();
    this.animationHandler.sendEmptyMessage(message);
  }
  
  final void sendScrollMessage()
  {
    setNextMessage(MESSAGE_SCROLL);
  }
  
  final void startScrolling()
  {
    this.isScrollingPerformed = true;
  }
  
  /**
   * Moves the wheel by delta pixels; every whole item height passed changes the current item.
   */
  final void doScroll(int delta)
  {
    this.scrollingOffset += delta;
    int itemHeight = getItemHeight();
    int count = this.scrollingOffset / itemHeight;
    int pos = this.currentItem - count;
    int items = this.adapter.getItemsCount();
    if (this.isCyclic && (items > 0))
    {
      pos = (pos % items + items) % items;
    }
    else if (pos < 0)
    {
      count = this.currentItem;
      pos = 0;
    }
    else if (pos >= items)
    {
      count = this.currentItem - items + 1;
      pos = items - 1;
    }
    int offset = this.scrollingOffset;
    if (pos != this.currentItem) {
      setCurrentItem(pos);
    } else {
      invalidate();
    }
    this.scrollingOffset = (offset - count * itemHeight);
    if (this.scrollingOffset > getHeight()) {
      this.scrollingOffset = (this.scrollingOffset % getHeight() + getHeight());
    }
  }
  
  /**
   * Scrolls the rest of the way onto the nearest item.
   */
  final void justify()
  {
    if (this.adapter == null) {
      return;
    }
    this.lastScrollY = 0;
    int offset = this.scrollingOffset;
    int itemHeight = getItemHeight();
    boolean needToIncrease = offset > 0 ? this.currentItem < this.adapter.getItemsCount() : this.currentItem > 0;
    if ((this.isCyclic || needToIncrease) && (Math.abs(offset) > itemHeight / 2)) {
      offset = offset < 0 ? offset + itemHeight + 1 : offset - itemHeight - 1;
    }
    if (Math.abs(offset) > 1)
    {
      this.scroller.startScroll(0, 0, 0, offset, 400);
      setNextMessage(MESSAGE_JUSTIFY);
    }
    else
    {
      finishScrolling();
    }
  }
  
  final void finishScrolling()
  {
    this.isScrollingPerformed = false;
    invalidate();
  }
  
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
        resolveSize(getItemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
  }
  
  @Override
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    if ((this.adapter == null) || (this.adapter.getItemsCount() == 0)) {
      return;
    }
    int itemHeight = getItemHeight();
    float centerY = getHeight() / 2f;
    float centerX = getWidth() / 2f;
    int items = this.adapter.getItemsCount();
    this.paint.setTextSize(this.textSize);
    this.paint.setTextAlign(Paint.Align.CENTER);
    for (int i = -(VISIBLE_ITEMS / 2 + 1); i <= VISIBLE_ITEMS / 2 + 1; i++)
    {
      int index = this.currentItem + i;
      if (this.isCyclic) {
        index = (index % items + items) % items;
      }
      String text = this.adapter.getItem(index);
      if (text == null) {
        continue;
      }
      if ((i == 0) && (this.label != null)) {
        text = text + this.label;
      }
      this.paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
      this.paint.setTypeface(i == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
      float y = centerY + i * itemHeight + this.scrollingOffset;
      canvas.drawText(text, centerX, y + this.textSize / 3f, this.paint);
    }
    this.paint.setColor(Color.LTGRAY);
    canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, this.paint);
    canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, this.paint);
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    if (this.adapter == null) {
      return true;
    }
    if ((!this.gestureDetector.onTouchEvent(event)) && (event.getAction() == MotionEvent.ACTION_UP)) {
      justify();
    }
    return true;
  }
}
