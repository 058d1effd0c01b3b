package com.jaldevik.clienthousekeeping.activity;

import android.widget.RatingBar;

/**
 * Updates the score tip each time the rating bar changes.
 */
final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

	final EvaluateOrderActivity activity;

	RatingChangeListener(EvaluateOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		EvaluateOrderActivity.showTipLayout(activity);
		// Stores the bar's integer progress rather than the float rating.
		activity.rating = ratingBar.getProgress();
		EvaluateOrderActivity.roundRating(activity);

	}
}
