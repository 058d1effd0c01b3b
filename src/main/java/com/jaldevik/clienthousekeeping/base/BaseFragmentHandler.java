package com.jaldevik.clienthousekeeping.base;

import android.os.Handler;
import android.os.Message;

/**
 * Message codes: 16/18 finish loading more, 17/19 finish refreshing;
 * the argument passed on is 0 for success and 1 for failure.
 */
final class BaseFragmentHandler extends Handler {

	final BaseFragment fragment;

	BaseFragmentHandler(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// refreshLayout must be set before any 16 to 19 message arrives, or this throws
		// NullPointerException.
		switch (msg.what) {
		case 16:
			fragment.refreshLayout.loadMoreFinish(0);
			break;
		case 17:
			fragment.refreshLayout.refreshFinish(0);
			break;
		case 18:
			fragment.refreshLayout.loadMoreFinish(1);
			break;
		case 19:
			fragment.refreshLayout.refreshFinish(1);
			break;
		default:
			break;
		}
	}
}
