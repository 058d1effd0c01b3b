/*
 * Posts spinCount×4+1 quarter-segment steps 20 ms apart and then one snap, so spinCount 3 gives 13
 * steps, just over three segments. With the default of -1 it posts nothing.
 */
package com.jaldevik.clienthousekeeping.widget;

final class WheelMenuSpinThread extends Thread {
	final WheelMenu wheelMenu;

	WheelMenuSpinThread(WheelMenu wheelMenu) {
		super();
		this.wheelMenu = wheelMenu;
	}

	public final void run() {
		int k = wheelMenu.spinCount * 4;
		for (int i = k; i >= 0; i--) {
			wheelMenu.handler.sendEmptyMessage(1);
			if (i == 0) {
				wheelMenu.handler.sendEmptyMessage(2);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}

	}
}
