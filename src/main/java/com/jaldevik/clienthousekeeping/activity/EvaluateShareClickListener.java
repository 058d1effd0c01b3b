/*
 * Click handler that shares the evaluation result through channel 5, using the link and title from
 * the activity's evaluateBean.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.view.View;

import com.jaldevik.clienthousekeeping.AppApplication;

final class EvaluateShareClickListener implements View.OnClickListener {

	final EvaluateSuccessActivity activity;

	EvaluateShareClickListener(EvaluateSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Without a loaded bean the click does nothing and the dialog stays open.
		if (activity.evaluateBean != null) {
			AppApplication.isSharing = true;
			activity.shareDialog.dismiss();
			activity.shareByChannel(5, activity.evaluateBean.getShareLink(), activity.evaluateBean.getShareTitle());
		}
	}
}
