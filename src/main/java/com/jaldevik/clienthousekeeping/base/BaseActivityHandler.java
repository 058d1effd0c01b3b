package com.jaldevik.clienthousekeeping.base;

import android.os.Handler;
import android.os.Message;

/**
 * Message codes: 16/18 finish loading more, 17/19 finish refreshing;
 * the argument passed on is 0 for success and 1 for failure.
 */
final class BaseActivityHandler extends Handler {

	final BaseActivity activity;

	BaseActivityHandler(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Dereferences refreshLayout without a null check, so a message arriving after it is unset
		// throws.
		switch (msg.what) {
		case 16:
			activity.refreshLayout.loadMoreFinish(0);
			break;
		case 17:
			activity.refreshLayout.refreshFinish(0);
			break;
		case 18:
			activity.refreshLayout.loadMoreFinish(1);
			break;
		case 19:
			activity.refreshLayout.refreshFinish(1);
			break;
		default:
			break;
		}
	}
}
