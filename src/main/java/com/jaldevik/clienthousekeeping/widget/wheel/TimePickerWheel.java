/*
 * Binds a non-cyclic wheel, found under R.id.hour, to a fixed list of 35 labels and reports the
 * label selected. bindButton must be called before getSelectedText, because it is where the wheel
 * is looked up and given its adapter.
 */
package com.jaldevik.clienthousekeeping.widget.wheel;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.request.DisplayUtils;

public final class TimePickerWheel
{
  private WheelView wheel;
  public int textSize;
  private Button button;
  private View view;
  private Context context;
  private static final String[] items = { "", "", "", "", "",
      "", "", "", "", "", "",
      "", "", "", "", "", "",
      "", "", "", "", "", "",
      "", "", "", "", "", "",
      "", "", "", "", "", "" };

  public TimePickerWheel(Context context, View view)
  {
    this.context = context;
    this.view = view;
  }

  public final String getSelectedText()
  {
    // The current index reads straight from items, the same array the adapter displays.
    return items[this.wheel.getCurrentItem()];
  }

  public final void bindButton(Button button)
  {
    this.button = button;
    this.wheel = ((WheelView)this.view.findViewById(R.id.hour));
    this.wheel.setCyclic(false);
    this.wheel.setAdapter(new ArrayWheelAdapter(items));
    this.textSize = DisplayUtils.getScreenHeight(this.context);
    // Same scaling as the date pickers: screen height divided by 100, then times 2.5, truncated.
    this.wheel.textSize = (int)((this.textSize / 100) * 2.5);
  }
}
