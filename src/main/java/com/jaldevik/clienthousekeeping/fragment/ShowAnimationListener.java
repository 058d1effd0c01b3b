/*
 * Ends the day-list scale animation built by DatePickerFragment.createShowAnimation. With showing
 * true the hour picker becomes visible and the day list and hint are gone; with false it is the
 * reverse, and the time hint is hidden. If the hour picker ends up visible, the activity's time
 * controls return. animating is cleared last.
 */
package com.jaldevik.clienthousekeeping.fragment;

import android.view.View;
import android.view.animation.Animation;

final class ShowAnimationListener implements Animation.AnimationListener {
    final DatePickerFragment picker;
    private final boolean showing;

    ShowAnimationListener(final DatePickerFragment picker, final boolean showing) {
        super();
        this.picker = picker;
        this.showing = showing;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        // HideAnimationListener applies the same visibilities, so the end state does not depend on
        // which of the two simultaneous animations finishes first.
        if (this.showing) {
            this.picker.childPicker.setVisibility(View.GONE);
            this.picker.hintView.setVisibility(View.GONE);
            this.picker.datePicker.setVisibility(View.VISIBLE);
        }
        else {
            this.picker.childPicker.setVisibility(View.VISIBLE);
            this.picker.hintView.setVisibility(View.VISIBLE);
            this.picker.datePicker.setVisibility(View.GONE);
            this.picker.activity.timeText.setVisibility(View.GONE);
        }
        if (this.picker.datePicker.getVisibility() == 0) {
            this.picker.activity.timeIcon.setVisibility(View.VISIBLE);
            this.picker.activity.confirmButton.setVisibility(View.VISIBLE);
            this.picker.activity.showTimeText();
        }
        this.picker.animating = false;
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
