/*
 * Starts a vertical slide of a view to a pixel offset with an overshoot, then returns the running
 * animator so callers can cancel it or listen to it.
 */
package com.jaldevik.clienthousekeeping.request;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public final class AnimationHelper {

    public static Animator translateY(View view, int translateY, int duration) {

        // With a single value, ofFloat animates from the view's current translationY to
        // translateY.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "translationY",
                translateY);
        alphaAnimator.setInterpolator(new OvershootInterpolator());
        alphaAnimator.setDuration(duration);
        alphaAnimator.start();
        return alphaAnimator;
    }
}
