package com.jaldevik.clienthousekeeping.activity;

import android.os.Handler;

/**
 * Handler of the welcome screen; it carries the skip and timeout tasks posted by the screen.
 */
final class WelcomeHandler extends Handler {

	final WelcomeActivity activity;

	WelcomeHandler(WelcomeActivity activity) {
		this.activity = activity;
	}
}
