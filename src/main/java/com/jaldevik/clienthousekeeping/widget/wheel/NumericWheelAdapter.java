package com.jaldevik.clienthousekeeping.widget.wheel;

public final class NumericWheelAdapter
  implements WheelAdapter
{
  private int minValue;
  private int maxValue;
  
  public NumericWheelAdapter(int minValue, int maxValue)
  {
    this.minValue = minValue;
    this.maxValue = maxValue;
  }
  
  public final String getItem(int index)
  {
    if ((index >= 0) && (index < getItemsCount())) {
      return String.valueOf(this.minValue + index);
    }
    return null;
  }
  
  public final int getItemsCount()
  {
    return this.maxValue - this.minValue + 1;
  }
  
  public final int getMaxTextLength()
  {
    return Math.max(String.valueOf(this.minValue).length(), String.valueOf(this.maxValue).length());
  }
}
