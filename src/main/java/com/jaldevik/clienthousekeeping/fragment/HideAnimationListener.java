package com.jaldevik.clienthousekeeping.fragment;

import android.view.animation.Animation;

/**
 * Same end-state logic as ShowAnimationListener, but it clears animating first. Both listeners run
 * for each transition, so the final state is the same whichever finishes first.
 */
final class HideAnimationListener implements Animation.AnimationListener {
    final DatePickerFragment picker;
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
            this.picker.childPicker.setVisibility(8);
            this.picker.hintView.setVisibility(8);
            this.picker.datePicker.setVisibility(0);
        }
        else {
            this.picker.childPicker.setVisibility(0);
            this.picker.hintView.setVisibility(0);
            this.picker.datePicker.setVisibility(8);
            this.picker.activity.timeText.setVisibility(8);
        }
        if (this.picker.datePicker.getVisibility() == 0) {
            this.picker.activity.timeIcon.setVisibility(0);
            this.picker.activity.confirmButton.setVisibility(0);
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
