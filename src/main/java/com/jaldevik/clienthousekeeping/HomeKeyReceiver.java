/*
 * Turns the system's close-system-dialogs broadcast into a CleanupCallback call. It reads the
 * broadcast's reason extra and, when that reason is the home key or recent apps, calls the
 * callback currently held by its LocationHelper, which creates and registers this receiver.
 */
package com.jaldevik.clienthousekeeping;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class HomeKeyReceiver extends BroadcastReceiver {
	final LocationHelper helper;
	private final String recentApps = "recentapps";
	private final String reason = "reason";
	private final String home = "homekey";

	private HomeKeyReceiver(LocationHelper locationHelper) {
		this.helper = locationHelper;
	}

	HomeKeyReceiver(LocationHelper locationHelper, byte ignored) {
		this(locationHelper);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String act = intent.getAction();
		if (act.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
			String reasonValue = intent.getStringExtra(reason);
			if (reasonValue != null) {
				String message = "action:" + act + ",reason:" + reasonValue;
				// The callback is read from the helper on each broadcast; a null callback, a
				// missing reason or any other reason is ignored.
				if ((helper.callback != null)
						&& ((reasonValue.equals(home)) || (reasonValue.equals(recentApps)))) {
					helper.callback.onHomeKeyPressed();
				}
			}
		}
	}
}
