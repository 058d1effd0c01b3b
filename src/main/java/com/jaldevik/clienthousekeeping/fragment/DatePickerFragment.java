/*
 * Drives the date and time picking screen inside DatePickerActivity, where a day list
 * (ChildDatePickerLayout) and an hour picker (DatePickerLayout) share one area and swap places
 * with scale animations. onReload builds both views from the SelectTimeAuntFragment found by tag
 * and decides which one starts visible. onChildDateSelected stores the chosen day and animates to
 * the hour picker, and onConfirm animates back to the day list. onDateSelected restyles the
 * activity's confirm button and hint text for the chosen slot. The animating flag is set when an
 * animation is built and cleared by ShowAnimationListener or HideAnimationListener when it ends.
 */
package com.jaldevik.clienthousekeeping.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.activity.DatePickerActivity;
import com.jaldevik.clienthousekeeping.base.BaseFragment;
import com.jaldevik.clienthousekeeping.entity.SelectTimeAuntInfoBean;
import com.jaldevik.clienthousekeeping.request.DateUtils;
import com.jaldevik.clienthousekeeping.request.TimeSlotCodes;
import com.jaldevik.clienthousekeeping.request.UpdateHelper;
import com.jaldevik.clienthousekeeping.widget.ChildDatePickerLayout;
import com.jaldevik.clienthousekeeping.widget.DateConfirmListener;
import com.jaldevik.clienthousekeeping.widget.DatePickerLayout;
import com.jaldevik.clienthousekeeping.widget.DatePickerView;
import com.jaldevik.clienthousekeeping.widget.HourChangeListener;
import com.jaldevik.clienthousekeeping.widget.OnDateSelectedListener;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public final class DatePickerFragment extends BaseFragment implements OnDateSelectedListener, DateConfirmListener, HourChangeListener {
    DatePickerActivity activity;
    /**
     * True from the moment an animation object is built until a listener's onAnimationEnd clears
     * it. onDateSelected reads it to keep the time hint hidden during the swap.
     */
    boolean animating;
    /**
     * Package-private, like datePicker and hintView, so the animation listeners can toggle their
     * visibility.
     */
    ChildDatePickerLayout childPicker;
    public DatePickerLayout datePicker;
    TextView hintView;
    /**
     * Fragment found under the "datePickerFragment" tag; it is the source of the selected schedule
     * and the selected aunt.
     */
    private SelectTimeAuntFragment dateModel;
    private View rootView;
    private DatePickerView pickerView;
    /**
     * Day index that mirrors SelectTimeAuntFragment's static day index; 0 gets the fixed label
     * instead of a formatted date and also picks the pivot for the animations.
     */
    private int pickState;

    /**
     * Re-read from dateModel in several methods because the selected schedule can change between
     * calls.
     */
    private SelectTimeAuntInfoBean selectedInfo;

    /**
     * Builds the 500 ms scale animation for the day list around the corner chosen by pivotIndex.
     * With fromLabel it grows from 1x to 2x as the list leaves; otherwise it shrinks from 2x to 1x
     * as the list returns. animating is set here, before the animation starts.
     */
    private AnimationSet createShowAnimation(final int pivotIndex, final boolean fromLabel) {
        this.animating = true;
        final float[] pivots = getPivots(pivotIndex);
        ScaleAnimation scaleAnimation;
        if (fromLabel) {
            scaleAnimation = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f, 1, pivots[0], 1, pivots[1]);
        }
        else {
            scaleAnimation = new ScaleAnimation(2.0f, 1.0f, 2.0f, 1.0f, 1, pivots[0], 1, pivots[1]);
        }
        scaleAnimation.setDuration(500L);
        // AnimationSet(false) lets the scale keep its own interpolator; the duration is set on
        // both the child and the set.
        final AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(500L);
        // The listener swaps visibilities at the end and clears animating.
        animationSet.setAnimationListener(new ShowAnimationListener(this, fromLabel));
        return animationSet;
    }

    /**
     * Counterpart for the hour picker, using the same corner. With fromLabel it grows from 0.5x to
     * 1x; otherwise it shrinks from 1x to 0.5x. HideAnimationListener performs the same swap at
     * the end.
     */
    private AnimationSet createHideAnimation(final int pivotIndex, final boolean fromLabel) {
        this.animating = true;
        final float[] pivots = getPivots(pivotIndex);
        ScaleAnimation scaleAnimation;
        if (fromLabel) {
            scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, 1, pivots[0], 1, pivots[1]);
        }
        else {
            scaleAnimation = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, 1, pivots[0], 1, pivots[1]);
        }
        scaleAnimation.setDuration(500L);
        final AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(500L);
        animationSet.setAnimationListener(new HideAnimationListener(this, fromLabel));
        return animationSet;
    }

    /**
     * Maps a day index to relative pivot fractions, where x is array[0] and y is array[1]: 0 gives
     * top-left, 1 top-right (1, 0), 2 bottom-left (0, 1) and 3 bottom-right (1, 1). Any other
     * index leaves both at 0, which is top-left.
     */
    private static float[] getPivots(final int n) {
        final float[] array = new float[2];
        switch (n) {
            case 0: {
                array[1] = (array[0] = 0.0f);
                break;
            }
            case 1: {
                array[1] = 0.0f;
                array[0] = 1.0f;
                break;
            }
            case 2: {
                array[1] = 1.0f;
                array[0] = 0.0f;
                break;
            }
            case 3: {
                array[1] = (array[0] = 1.0f);
                break;
            }
        }
        return array;
    }

    /**
     * Rebuilds the screen from the "hasChosen" and "isOrder" arguments and the selected schedule.
     * It needs rootView inflated first, which onCreateView does, and it needs the activity's
     * selectDay and currentAunt already set.
     */
    @Override
    public final void onReload() {
        this.animating = false;
        final boolean hasChosen = this.getArguments().getBoolean("hasChosen");
        final boolean isOrder = this.getArguments().getBoolean("isOrder");
        this.activity = (DatePickerActivity)this.getActivity();
        this.dateModel = (SelectTimeAuntFragment)this.activity.getSupportFragmentManager().findFragmentByTag("datePickerFragment");
        this.datePicker = (DatePickerLayout)this.rootView.findViewById(R.id.dpl);
        this.selectedInfo = this.dateModel.getSelectedSchedule();
        // limitToNow confines the hours to times after now. It is always set for selectDay 0, and
        // for selectDay 1 only from 20:00 on: at 21:00 it is true, at 19:00 it is false.
        final int value = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        boolean limitToNow = false;
        if (this.activity.selectDay == 0) {
            limitToNow = true;
        }
        else if (this.activity.selectDay == 1 && value >= 20) {
            limitToNow = true;
        }
        this.hintView = (TextView)this.rootView.findViewById(R.id.tv_select_date_tip);
        // Busy hours come from getTime and the selected hours from getTypeTime, both mapped
        // through TimeSlotCodes.
        this.datePicker.setupDates(this.getActivity(), TimeSlotCodes.mapTimeSlots(this.selectedInfo.getTime()), TimeSlotCodes.mapTimeSlots(this.selectedInfo.getTypeTime()), limitToNow);
        this.datePicker.getDatePickerView().setOnHourChangeListener(this);
        this.pickerView = this.datePicker.getDatePickerView();
        this.childPicker = (ChildDatePickerLayout)this.rootView.findViewById(R.id.cdpl);
        if (this.activity != null) {
            this.childPicker.addSchedule(this.activity, this.activity.currentAunt);
        }
        this.childPicker.setListener(this);
        this.datePicker.setListener(this);
        // The day index is shared statically through SelectTimeAuntFragment rather than passed in.
        this.pickState = SelectTimeAuntFragment.getDayIndex();
        if (this.selectedInfo != null) {
            this.datePicker.setButtonText(this.pickState == 0 ? "\u4eca\u5929" : DateUtils.formatDate(this.selectedInfo.getDate()));
        }
        // Both flag checks run. When both flags hold, the create-one-ordered block runs last, and
        // its disabled confirm button is what remains.
        if (this.selectedInfo.isHasTwoOrder()) {
            this.activity.confirmButton.setTextColor(this.getResources().getColor(R.color.white));
            this.activity.confirmButton.setBackgroundResource(R.drawable.btn_call_service);
            this.activity.confirmButton.setText("");
            this.activity.confirmButton.setEnabled(true);
            this.activity.setFromOrder(true);
            this.activity.timeText.setText(R.string.time_tip_two_orders);
            this.activity.timeText.setTextColor(this.getResources().getColor(R.color.text_dark));
        }
        if (this.selectedInfo.isCreateOneOrdered()) {
            this.activity.confirmButton.setTextColor(this.getResources().getColor(R.color.white));
            this.activity.confirmButton.setBackgroundResource(R.drawable.btn_pick_time_disabled);
            this.activity.confirmButton.setEnabled(false);
            this.activity.setFromOrder(false);
            this.activity.confirmButton.setText(R.string.confirm);
            this.activity.timeText.setText(R.string.time_tip_ordered);
            this.activity.timeText.setTextColor(this.getResources().getColor(R.color.text_dark));
        }
        // The hour picker is shown only outside the order flow, and only when nothing was chosen
        // or the chosen schedule is not busy. Otherwise the day list and its hint are shown,
        // confirm and the time icon are removed, and cancel appears only outside the order flow.
        // For example, isOrder false, hasChosen true and busy true give the day list with cancel
        // visible.
        if (!isOrder && (!hasChosen || !this.selectedInfo.isBusy())) {
            this.childPicker.setVisibility(View.INVISIBLE);
            this.datePicker.setVisibility(View.VISIBLE);
            this.activity.confirmButton.setVisibility(View.VISIBLE);
            this.activity.timeIcon.setVisibility(View.VISIBLE);
        }
        else {
            this.childPicker.setVisibility(View.VISIBLE);
            this.hintView.setVisibility(View.VISIBLE);
            this.datePicker.setVisibility(View.INVISIBLE);
            this.activity.confirmButton.setVisibility(View.GONE);
            this.activity.timeIcon.setVisibility(View.GONE);
            this.activity.cancelButton.setVisibility(isOrder ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Restyles the confirm button and hint for the slot state n reported by the picker. The
     * schedule flags win over n: create-one-ordered disables confirm, and has-two-orders switches
     * it to the call-service style with setFromOrder(true). Only when neither flag holds is n
     * consulted.
     */
    @Override
    public final void onDateSelected(final int n) {
        if (this.selectedInfo.isCreateOneOrdered()) {
            this.activity.confirmButton.setTextColor(this.getResources().getColor(R.color.white));
            this.activity.confirmButton.setBackgroundResource(R.drawable.btn_pick_time_disabled);
            this.activity.confirmButton.setEnabled(false);
            this.activity.setFromOrder(false);
            this.activity.confirmButton.setText(R.string.confirm);
            this.activity.timeText.setText(R.string.time_tip_ordered);
            this.activity.timeText.setTextColor(this.getResources().getColor(R.color.text_dark));
        }
        else if (this.selectedInfo.isHasTwoOrder()) {
            this.activity.confirmButton.setTextColor(this.getResources().getColor(R.color.white));
            this.activity.confirmButton.setBackgroundResource(R.drawable.btn_call_service);
            this.activity.confirmButton.setText("");
            this.activity.confirmButton.setEnabled(true);
            this.activity.setFromOrder(true);
            this.activity.timeText.setText(R.string.time_tip_two_orders);
            this.activity.timeText.setTextColor(this.getResources().getColor(R.color.text_dark));
        }
        else {
            // State 1 gives the call-service style with fromOrder true and the busy hint. State 3
            // disables confirm and shows the passed hint. States 2, 4 and 5 all give an enabled
            // plain confirm with an empty hint. Any other value leaves the button unchanged.
            switch (n) {
                case 1: {
                    this.activity.confirmButton.setTextColor(this.getResources().getColor(R.color.white));
                    this.activity.confirmButton.setBackgroundResource(R.drawable.btn_call_service);
                    this.activity.confirmButton.setText("");
                    this.activity.confirmButton.setEnabled(true);
                    this.activity.setFromOrder(true);
                    this.activity.timeText.setText(R.string.time_tip_busy);
                    this.activity.timeText.setTextColor(this.getResources().getColor(R.color.text_dark));
                    break;
                }
                case 3: {
                    this.activity.confirmButton.setTextColor(this.getResources().getColor(R.color.white));
                    this.activity.confirmButton.setBackgroundResource(R.drawable.btn_pick_time_disabled);
                    this.activity.confirmButton.setEnabled(false);
                    this.activity.setFromOrder(false);
                    this.activity.confirmButton.setText(R.string.confirm);
                    this.activity.timeText.setText(R.string.time_tip_passed);
                    this.activity.timeText.setTextColor(this.getResources().getColor(R.color.text_dark));
                    break;
                }
                case 2: {
                    this.activity.confirmButton.setTextColor(this.getResources().getColor(R.color.text_light_gray));
                    this.activity.confirmButton.setBackgroundResource(R.drawable.btn_pick_time_enabled);
                    this.activity.confirmButton.setEnabled(true);
                    this.activity.setFromOrder(false);
                    this.activity.confirmButton.setText(R.string.confirm);
                    this.activity.timeText.setText("");
                    break;
                }
                case 4: {
                    this.activity.confirmButton.setTextColor(this.getResources().getColor(R.color.text_light_gray));
                    this.activity.confirmButton.setBackgroundResource(R.drawable.btn_pick_time_enabled);
                    this.activity.confirmButton.setEnabled(true);
                    this.activity.setFromOrder(false);
                    this.activity.confirmButton.setText(R.string.confirm);
                    this.activity.timeText.setText("");
                    break;
                }
                case 5: {
                    this.activity.confirmButton.setTextColor(this.getResources().getColor(R.color.text_light_gray));
                    this.activity.confirmButton.setBackgroundResource(R.drawable.btn_pick_time_enabled);
                    this.activity.confirmButton.setEnabled(true);
                    this.activity.setFromOrder(false);
                    this.activity.confirmButton.setText(R.string.confirm);
                    this.activity.timeText.setText("");
                    break;
                }
                default: {
                    break;
                }
            }
            // Hint visibility is updated only in this branch. While an animation runs the hint
            // stays hidden so it does not show over the swap.
            if (!this.animating) {
                this.activity.timeText.setVisibility(View.VISIBLE);
            }
            else {
                this.activity.timeText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called by the day list with the chosen day index. The index is written to the static day
     * index before refreshPicker runs, because refreshPicker reads it from there. Both views then
     * animate around that day's pivot.
     */
    @Override
    public final void onChildDateSelected(final int pickState) {
        this.activity.cancelButton.setVisibility(View.GONE);
        this.pickState = pickState;
        SelectTimeAuntFragment.setDayIndex(pickState);
        this.refreshPicker();
        this.hintView.setVisibility(View.GONE);
        this.childPicker.startAnimation(this.createShowAnimation(pickState, true));
        this.datePicker.startAnimation(this.createHideAnimation(pickState, true));
        // Uses selectedInfo as just re-read by refreshPicker.
        this.datePicker.setButtonText(pickState == 0 ? "\u4eca\u5929" : DateUtils.formatDate(this.selectedInfo.getDate()));
    }

    /**
     * Reconfigures the hour picker for the current static day index. It applies the same
     * limit-to-now rule as onReload (day 0, or day 1 from 20:00), then the confirmed state, shift
     * type, busy hours and selected hours. It may update the service count, then redraws the
     * picker and the day list.
     */
    public final void refreshPicker() {
        final int value = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (SelectTimeAuntFragment.getDayIndex() == 0 || (SelectTimeAuntFragment.getDayIndex() == 1 && value >= 20)) {
            this.pickerView.setLimitToNow(true);
        }
        else {
            this.pickerView.setLimitToNow(false);
        }
        // Confirmed is set only when an aunt with a non-null ID is selected, and it is true for ID
        // "0". Otherwise the previous value stays.
        if (this.dateModel.getSelectedAunt() != null && this.dateModel.getSelectedAunt().getAuntID() != null) {
            this.pickerView.setConfirmed(this.dateModel.getSelectedAunt().getAuntID().equals("0"));
        }
        this.selectedInfo = this.dateModel.getSelectedSchedule();
        this.pickerView.setShiftType(SelectTimeAuntFragment.getDayIndex());
        this.pickerView.setBusyHours(TimeSlotCodes.mapTimeSlots(this.selectedInfo.getTime()));
        this.pickerView.setSelectedHours(TimeSlotCodes.mapTimeSlots(this.selectedInfo.getTypeTime()));
        final int hour = this.pickerView.getHour();
        this.selectedInfo = this.dateModel.getSelectedSchedule();
        final List list = Arrays.asList(TimeSlotCodes.mapTimeSlots(this.selectedInfo.getTypeTime()));
        final int computeHourIndex = this.pickerView.computeHourIndex();
        final boolean limitToNow = this.pickerView.isLimitToNow();
        // The service count is updated when the current hour is among the selected hours and
        // either limitToNow is off or the hour is at most computeHourIndex. For example, with
        // selected hours {9, 10}, hour 10, the limit on and an index of 12, the count is updated;
        // with an index of 8 it is not.
        if (list.contains(hour) && (hour <= computeHourIndex || !limitToNow)) {
            this.dateModel.updateServiceCount();
        }
        this.pickerView.refresh();
        // Passes the selected aunt to the day list so it reflects the refreshed schedule.
        this.childPicker.updateSchedule(this.dateModel.getSelectedAunt());
    }

    /**
     * Re-reads the schedule, then reports whether the picker's current hour is among its selected
     * hours.
     */
    public final boolean isTimeTypeListed() {
        this.selectedInfo = this.dateModel.getSelectedSchedule();
        return Arrays.asList(TimeSlotCodes.mapTimeSlots(this.selectedInfo.getTypeTime())).contains(this.pickerView.getHour());
    }

    /**
     * Logs the event and hides the activity's time controls at once, then animates back to the day
     * list around the last picked day's pivot. The end listeners bring the controls back only if
     * the hour picker ends up visible.
     */
    @Override
    public final void onConfirm() {
        UpdateHelper.onEvent(this.activity, "Timer_PickDate");
        this.activity.timeIcon.setVisibility(View.GONE);
        this.activity.confirmButton.setVisibility(View.GONE);
        this.activity.timeText.setVisibility(View.GONE);
        this.childPicker.startAnimation(this.createShowAnimation(this.pickState, false));
        this.datePicker.startAnimation(this.createHideAnimation(this.pickState, false));
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Inflated without a parent; rootView must be set before onReload runs.
        this.rootView = layoutInflater.inflate(R.layout.fragment_date_picker, (ViewGroup)null);
        this.onReload();
        return this.rootView;
    }
}
