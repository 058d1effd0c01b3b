package com.jaldevik.clienthousekeeping.main;

import com.android.volley.ac;
import com.android.volley.w;

/**
 * Ignores every error, so a failed request leaves the view as it was without a message.
 */
final class EmptyErrorListener implements w {
	final HomeOrderFragment fragment;

	EmptyErrorListener(HomeOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(ac error) {
	}
}
