/*
 * Handler for MainFragment's account flow: what 0 shows the order screen, what 1 only hides
 * loading, and what 2 does both.
 */
package com.jaldevik.clienthousekeeping.main;

import android.os.Handler;
import android.os.Message;

final class MainFragmentHandler extends Handler {
	final MainFragment fragment;

	MainFragmentHandler(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			fragment.showLoginFragment();
			break;
		case 1:
			fragment.hideLoading();
			break;
		case 2:
			fragment.hideLoading();
			fragment.showLoginFragment();
			break;
		default:
			break;
		}
	}
}
