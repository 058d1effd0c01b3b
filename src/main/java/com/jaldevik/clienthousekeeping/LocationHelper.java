/*
 * Registers a HomeKeyReceiver for the close-system-dialogs broadcast so a CleanupCallback hears
 * home and recent-apps presses. setListener must come before register, because register does
 * nothing while no receiver exists.
 */
package com.jaldevik.clienthousekeeping;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class LocationHelper {
	/**
	 * Package-private so HomeKeyReceiver can read it on each broadcast.
	 */
	CleanupCallback callback;
	private Context context;
	private IntentFilter filter;
	private HomeKeyReceiver receiver;

	public LocationHelper(Context context) {
		this.context = context;
		this.filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	}

	public final void register() {
		if (this.receiver != null) {
			this.context.registerReceiver(this.receiver, this.filter);
		}
	}

	public final void setListener(CleanupCallback cleanupCallback) {
		this.callback = cleanupCallback;
		this.receiver = new HomeKeyReceiver(this, (byte) 0);
	}
}
