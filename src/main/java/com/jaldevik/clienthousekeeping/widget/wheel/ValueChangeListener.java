/*
 * Callback a wheel invokes with a new value, which the date pickers' listeners treat as an item
 * index.
 */
package com.jaldevik.clienthousekeeping.widget.wheel;

public abstract interface ValueChangeListener
{
  public abstract void onValueChanged(int paramInt);
}
