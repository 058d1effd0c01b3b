/*
 * Finishes the evaluate screen's header animation: when an animation ends, it stops any slide-in
 * animation still running, moves the header, then shows the rating layout.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.view.View;
import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {

	final EvaluateOrderActivity activity;

	AnimationEndListener(EvaluateOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// The null check covers the case where no slide-in animation was ever created.
		if (activity.slideInAnimation != null
				&& activity.slideInAnimation.hasStarted())
			activity.slideInAnimation.cancel();
		activity.moveHeader();
		activity.ratingLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
