/*
 * Gives a wheel its item text by index, the item count and a maximum text length.
 */
package com.jaldevik.clienthousekeeping.widget.wheel;

public abstract interface WheelAdapter
{
  public abstract String getItem(int paramInt);
  
  public abstract int getItemsCount();
  
  public abstract int getMaxTextLength();
}
