/*
 * Serves a fixed string array to a wheel, reporting its items, their count and a width hint for
 * the wheel.
 */
package com.jaldevik.clienthousekeeping.widget.wheel;

public final class ArrayWheelAdapter
  implements WheelAdapter
{
  private String[] items;
  
  public ArrayWheelAdapter(String[] paramArrayOfString)
  {
    this.items = paramArrayOfString;
  }
  
  public final String getItem(int paramInt)
  {
    // Indexes at or past the end give an empty string instead of failing; negative indexes are not
    // checked.
    if (paramInt < this.items.length) {
      return this.items[paramInt];
    }
    return "";
  }
  
  public final int getItemsCount()
  {
    return this.items.length;
  }
  
  public final int getMaxTextLength()
  {
    // The width hint is the last item's length plus 30, so the array must hold at least one item.
    return 30 + this.items[(-1 + this.items.length)].length();
  }
}
