/*
 * Runs spin steps on its own thread: what 1 turns the wheel a quarter segment and updates the
 * selection, what 2 snaps to the nearest segment, and any other code is ignored.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.os.Handler;
import android.os.Message;

final class WheelMenuHandler extends Handler {
	final WheelMenu wheelMenu;

	WheelMenuHandler(WheelMenu wheelMenu) {
		super();
		this.wheelMenu = wheelMenu;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			wheelMenu.rotateAndSelect((float) (wheelMenu.itemAngle / 4));
			break;
		case 2:
			wheelMenu.snapToItem();
			break;
		}
	}
}
