/*
 * Builds a horizontal row of day cards, one for each SelectTimeAuntInfoBean, each a title-mode
 * DatePickerView with a hint text below it. setBeans does all the work. It records whether more
 * than two days are busy and makes each card a square a quarter of the screen width minus 24dp. It
 * also maps each bean's time codes to busy and selected slots and attaches a click listener that
 * carries the card index. Each card is also stored in a static four-slot array shared by every
 * instance, and laidOut becomes true once the row is built.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.SelectTimeAuntInfoBean;
import com.jaldevik.clienthousekeeping.request.DateUtils;
import com.jaldevik.clienthousekeeping.request.TimeSlotCodes;

import java.util.Calendar;
import java.util.List;

public class HorizontalChildDatePickerLayout extends LinearLayout {
    private List<SelectTimeAuntInfoBean> beans;



    /**
     * This array is static, so every instance writes to the same four slots. The bean list must
     * hold at most four entries, or the store in setBeans goes past the end of the array.
     */
    private static DatePickerView[] views = new DatePickerView[4];
    private boolean hasBusy;
    HorizontalDatePickerListener listener;
    private Context context;
    private boolean laidOut = false;

    public HorizontalChildDatePickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public final void setListener(HorizontalDatePickerListener dateView) {
        this.listener = dateView;
    }

    public final void setBeans(List<SelectTimeAuntInfoBean> beans) {
        this.beans = beans;
        if (this.beans != null) {
            // hasBusy becomes true only when more than two days are busy. A null list leaves the
            // previous value unchanged.
            int count = 0;
            for (SelectTimeAuntInfoBean selectTimeAuntInfoBean : this.beans) {
                if (selectTimeAuntInfoBean.isBusy()) {
                    count++;
                }
            }
            if (count > 2)
                this.hasBusy = true;
            else
                this.hasBusy = false;
        }
        DisplayMetrics metrics = context.getResources()
                .getDisplayMetrics();
        float density = metrics.density;

        LinearLayout.LayoutParams datePickerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setOrientation(HORIZONTAL);
        datePickerParams.gravity = Gravity.CENTER_HORIZONTAL;

        int calendarHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        for (int i = 0; i < beans.size(); i++) {
            SelectTimeAuntInfoBean selectTimeAuntInfoBean = beans.get(i);
            boolean limitToNow = false;
            // Only today is always limited to bookable slots. Tomorrow is limited from 20:00 on,
            // when its computeHourIndex returns 19, and later days are never limited.
            if (i == 1) {
                limitToNow = calendarHour >= 20;
            } else if (i == 0) {
                limitToNow = true;
            }
            boolean bl = hasBusy;
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(VERTICAL);
            // Screen width minus 24dp, split four ways. For example, 1080 px at density 3 gives
            // (1080 − 72) / 4 = 252 px per square card.
            int padding = getResources().getDisplayMetrics().widthPixels
                    - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    24, getResources().getDisplayMetrics());
            int calendarPickerSize = (padding / 4);
            LinearLayout.LayoutParams p3 = new LinearLayout.LayoutParams(
                    calendarPickerSize, calendarPickerSize);
            String dayDate = selectTimeAuntInfoBean.getDate();
            String weekDate = "";
            weekDate = i == 0? getResources().getString(R.string.today):
                    DateUtils.formatDayName(selectTimeAuntInfoBean.getDate());
            // Busy days show 繁忙, which DatePickerView greys, in place of the day name. The second
            // label is the formatted date.
            String[] labels = {
                    (selectTimeAuntInfoBean.isBusy()) ? "繁忙" :  weekDate, DateUtils.formatDateLabel(selectTimeAuntInfoBean.getDate())
            };


            // The index also serves as shiftType, so days 0 and 1 get computeHourIndex's special
            // morning and evening cases.
            DatePickerView dpv = new DatePickerView(getContext(), labels, i);
            dpv.enableFill();

            dpv.setLimitToNow(limitToNow);
            // The bean's type-time codes become the thin selected-slot marks, and its time codes
            // become the busy slots. The view needs both lists set before it draws.
            Integer[] selectedHours = TimeSlotCodes.mapTimeSlots(selectTimeAuntInfoBean.getTypeTime());
            dpv.setSelectedHours(selectedHours);
            Integer[] busyHours = TimeSlotCodes.mapTimeSlots(selectTimeAuntInfoBean.getTime());
            dpv.setBusyHours(busyHours);
            // The click listener receives this layout and the card index.
            dpv.setOnClickListener(new ItemClickListener(this, i));

            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.gravity = Gravity.CENTER_HORIZONTAL;

            linearLayout.addView(dpv, p3);

            textView.setText((selectTimeAuntInfoBean.isBusy()) ? R.string.hint_busy : R.string.click_viewTime);
            textView.setTextColor((selectTimeAuntInfoBean.isBusy()) ? getResources().getColor(R.color.tab_red) : getResources().getColor(R.color.login_forgotpwd_ColorPrimary));
            linearLayout.addView(textView, textParams);

            HorizontalChildDatePickerLayout.views[i] = dpv;
            // Asks for a redraw now that the card's lists and limit are set.
            dpv.refresh();

            addView(linearLayout, datePickerParams);
        }
        // Set only after every card has been added.
        laidOut = true;
    }

    public final boolean hasBusy() {
        return hasBusy;
    }

    public final boolean isLaidOut() {
        return laidOut;
    }

}
