/*
 * Sets up year, month, day, hour and minute wheels found inside a supplied view, and turns the
 * selection into epoch seconds. init must run before getTimestamp, since init looks up the wheels
 * and assigns their ranges. DateTimeYearChangeListener and DateTimeMonthChangeListener read the
 * package-visible wheel fields and currentYear to resize the day wheel when year or month changes.
 */
package com.jaldevik.clienthousekeeping.widget.wheel;

import android.content.Context;
import android.view.View;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.request.DisplayUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public final class DateTimePicker
{
  private static int maxYear = 2100;
  public int textSize;
  /**
   * Read once when the class loads; year wheel index 0 maps to this year.
   */
  static int currentYear = Calendar.getInstance().get(Calendar.YEAR);
  WheelView yearWheel;
  WheelView monthWheel;
  WheelView dayWheel;
  private WheelView hourWheel;
  private WheelView minuteWheel;
  private View view;
  private Context context;

  public DateTimePicker(Context context, View view)
  {
    this.context = context;
    this.view = view;
  }

  public final String getTimestamp()
  {
    // Calendar.getInstance keeps the current seconds and milliseconds, because the five-field set
    // leaves them untouched.
    Calendar calendar = Calendar.getInstance();
    // the hour wheel starts at 9
    calendar.set(currentYear + this.yearWheel.getCurrentItem(), this.monthWheel.getCurrentItem(), this.dayWheel.getCurrentItem() + 1, this.hourWheel.getCurrentItem() + 9, this.minuteWheel.getCurrentItem());
    // Dividing milliseconds by 1000 gives whole epoch seconds, returned as a decimal string.
    return calendar.getTimeInMillis() / 1000L + "";
  }

  public final void init(int year, int month, int day)
  {
    String[] longMonths = { "1", "3", "5", "7", "8", "10", "12" };
    String[] shortMonths = { "4", "6", "9", "11" };
    List<String> longMonthList = Arrays.asList(longMonths);
    List<String> shortMonthList = Arrays.asList(shortMonths);

    this.yearWheel = ((WheelView)this.view.findViewById(R.id.year));
    // The year wheel always starts at the current year; the year argument only decides February's
    // length below.
    this.yearWheel.setAdapter(new NumericWheelAdapter(currentYear, maxYear));
    this.yearWheel.setCyclic(false);
    this.yearWheel.setLabel("");
    this.yearWheel.setCurrentItem(0);

    this.monthWheel = ((WheelView)this.view.findViewById(R.id.month));
    this.monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
    this.monthWheel.setCyclic(true);
    this.monthWheel.setLabel("");
    // month is zero-based, the same convention Calendar uses, so getTimestamp passes the index
    // straight through.
    this.monthWheel.setCurrentItem(month);

    this.dayWheel = ((WheelView)this.view.findViewById(R.id.day));
    this.dayWheel.setCyclic(true);

    this.hourWheel = ((WheelView)this.view.findViewById(R.id.hour));
    this.hourWheel.setCyclic(true);
    this.hourWheel.setLabel("");
    // With this range, hour index 3 reads as 12 o'clock in getTimestamp.
    this.hourWheel.setAdapter(new NumericWheelAdapter(9, 18));

    this.minuteWheel = ((WheelView)this.view.findViewById(R.id.min));
    this.minuteWheel.setCyclic(true);
    this.minuteWheel.setLabel("");
    // The minute index is used directly as the minute value; hour and minute wheels are given no
    // current item here.
    this.minuteWheel.setAdapter(new NumericWheelAdapter(0, 60));

    if (longMonthList.contains(String.valueOf(month + 1))) {
      this.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
    } else if (shortMonthList.contains(String.valueOf(month + 1))) {
      this.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
    } else if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) {
      this.dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
    } else {
      this.dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
    }
    this.dayWheel.setLabel("");
    // day is one-based, so day 1 selects index 0.
    this.dayWheel.setCurrentItem(day - 1);

    DateTimeYearChangeListener yearChangeListener = new DateTimeYearChangeListener(this, longMonthList, shortMonthList);
    DateTimeMonthChangeListener monthChangeListener = new DateTimeMonthChangeListener(this, longMonthList, shortMonthList);
    this.yearWheel.addValueChangeListener(yearChangeListener);
    this.monthWheel.addValueChangeListener(monthChangeListener);

    // wheel text size scales with the display size
    this.textSize = DisplayUtils.getScreenHeight(this.context);
    // Integer division runs first: a height of 1920 gives 19 * 2.5 = 47.5, truncated to 47.
    int wheelTextSize = (int)((this.textSize / 100) * 2.5);
    this.dayWheel.textSize = wheelTextSize;
    this.monthWheel.textSize = wheelTextSize;
    this.yearWheel.textSize = wheelTextSize;
    this.hourWheel.textSize = wheelTextSize;
    this.minuteWheel.textSize = wheelTextSize;
  }
}
