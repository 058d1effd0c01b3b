/*
 * Rating bar listener shared by two screens: built with a CommentActivity it updates that
 * activity's score, otherwise it updates the rating in EvaluateOrderActivity.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.widget.RatingBar;

final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

	final EvaluateOrderActivity activity;
	private final CommentActivity commentActivity;

	RatingChangeListener(EvaluateOrderActivity activity) {
		this.activity = activity;
		this.commentActivity = null;
	}

	RatingChangeListener(CommentActivity activity) {
		this.activity = null;
		this.commentActivity = activity;
	}

	@Override
	public final void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		// Each constructor sets the other screen's field to null, and returning here keeps the
		// comment path from reaching the evaluate code.
		if (commentActivity != null) {
			CommentActivity.showEvaluation(commentActivity);
			// getProgress gives the bar's integer progress, not the float rating argument.
			commentActivity.score = ratingBar.getProgress();
			CommentActivity.updateScore(commentActivity);
			return;
		}
		EvaluateOrderActivity.showTipLayout(activity);
		activity.rating = ratingBar.getProgress();
		EvaluateOrderActivity.roundRating(activity);

	}
}
