/*
 * Ends the hour-picker scale animation built by DatePickerFragment.createHideAnimation. It clears
 * the fragment's animating flag first, then swaps which picker is visible. With showing true the
 * hour picker stays visible and the day list is gone; with false it is the reverse, and the time
 * hint is also hidden. When the hour picker ends up visible, the activity's time icon, confirm
 * button and time text come back.
 */
package com.jaldevik.clienthousekeeping.fragment;

import android.view.View;
import android.view.animation.Animation;

final class HideAnimationListener implements Animation.AnimationListener {
    final DatePickerFragment picker;
    /**
     * Carries the fromLabel value from createHideAnimation.
     */
    private final boolean showing;

    HideAnimationListener(final DatePickerFragment picker, final boolean showing) {
        super();
        this.picker = picker;
        this.showing = showing;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        this.picker.animating = false;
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
        // A visibility of 0 is View.VISIBLE, so this runs only after the showing branch.
        if (this.picker.datePicker.getVisibility() == 0) {
            this.picker.activity.timeIcon.setVisibility(View.VISIBLE);
            this.picker.activity.confirmButton.setVisibility(View.VISIBLE);
            this.picker.activity.showTimeText();
        }
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
