package com.jaldevik.clienthousekeeping.activity;

/**
 * Runs 3 seconds after the welcome screen's caches were loaded and moves on to the next screen.
 */
final class WelcomeTimeoutTask implements Runnable {

	final WelcomeActivity activity;

	WelcomeTimeoutTask(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		WelcomeActivity.startNextActivity(activity);
	}
}
