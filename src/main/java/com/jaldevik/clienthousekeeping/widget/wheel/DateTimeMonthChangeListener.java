/*
 * Recomputes the day wheel's range on a DateTimePicker when its month wheel changes, using the
 * picker's selected year to size February.
 */
package com.jaldevik.clienthousekeeping.widget.wheel;

import java.util.List;

final class DateTimeMonthChangeListener
  implements ValueChangeListener
{
  private final List longMonths;
  private final List shortMonths;
  final DateTimePicker picker;
  
  DateTimeMonthChangeListener(DateTimePicker dp, List longMonthList, List shortMonthList)
  {
    this.picker = dp;
    this.longMonths = longMonthList;
    this.shortMonths = shortMonthList;
  }

  public final void onValueChanged(int newValue)
  {
    // newValue is the month wheel's zero-based index; e.g. 1 means February, which matches neither
    // list and falls through to the leap-year test.
    int month = newValue + 1;
    if (this.longMonths.contains(String.valueOf(month))) {
      this.picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
    } else if (this.shortMonths.contains(String.valueOf(month))) {
      this.picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
    } else if ((((this.picker.yearWheel.getCurrentItem() + DateTimePicker.currentYear) % 4 == 0) && ((this.picker.yearWheel.getCurrentItem() + DateTimePicker.currentYear) % 100 != 0)) || ((this.picker.yearWheel.getCurrentItem() + DateTimePicker.currentYear) % 400 == 0)) {
      this.picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
    } else {
      this.picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
    }
  }
}
