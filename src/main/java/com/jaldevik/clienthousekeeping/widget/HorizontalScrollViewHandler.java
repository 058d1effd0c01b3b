/*
 * Snaps the HorizontalScrollView to an item for every message it handles, whatever its what code,
 * on the thread that created the handler.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.os.Handler;
import android.os.Message;

final class HorizontalScrollViewHandler extends Handler {
	final HorizontalScrollView scrollView;

	HorizontalScrollViewHandler(HorizontalScrollView scrollView) {
		super();
		this.scrollView = scrollView;
	}

	public final void handleMessage(Message msg) {
		scrollView.snapToItem();
	}
}
