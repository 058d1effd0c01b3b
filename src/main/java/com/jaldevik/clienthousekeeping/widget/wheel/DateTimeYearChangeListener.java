/*
 * Recomputes the day wheel's range on a DateTimePicker when its year wheel changes, keeping the
 * selected month.
 */
package com.jaldevik.clienthousekeeping.widget.wheel;

import java.util.List;

final class DateTimeYearChangeListener
  implements ValueChangeListener
{
  private final List longMonths;
  private final List shortMonths;
  final DateTimePicker picker;
  
  DateTimeYearChangeListener(DateTimePicker dp, List longMonthList, List shortMonthList)
  {
    this.picker = dp;
    this.longMonths = longMonthList;
    this.shortMonths = shortMonthList;
  }

  public final void onValueChanged(int newValue)
  {
    // newValue is the year wheel index, e.g. index 4 in 2024 gives 2028.
    int year = newValue + DateTimePicker.currentYear;
    // The month wheel index plus one is matched against the lists; only February reaches the
    // leap-year test.
    if (this.longMonths.contains(String.valueOf(this.picker.monthWheel.getCurrentItem() + 1))) {
      this.picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
    } else if (this.shortMonths.contains(String.valueOf(this.picker.monthWheel.getCurrentItem() + 1))) {
      this.picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
    } else if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) {
      this.picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
    } else {
      this.picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
    }
  }
}
