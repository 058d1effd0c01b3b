package com.jaldevik.clienthousekeeping.activity;

/**
 * The 30 second fallback: moves on if the welcome screen has not done so yet.
 */
final class WelcomeCheckTask implements Runnable {

	final WelcomeActivity activity;

	WelcomeCheckTask(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (!activity.isFinishing()) {
			WelcomeActivity.startNextActivity(activity);
		}
	}
}
