package com.jaldevik.clienthousekeeping.activity;

/**
 * Started through ConfigLoader while the welcome screen shows; once it has run, the skip to the
 * next screen is posted.
 */
final class WelcomeCacheTask implements Runnable {

	final WelcomeActivity activity;

	WelcomeCacheTask(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		WelcomeActivity.postSkipDelayed(activity);
	}
}
