/*
 * Turns touches on the wheel into rotation: a press records the finger's angle about the centre,
 * each move rotates by the change since the last angle, and a release snaps to the nearest
 * segment. Returning true keeps the gesture's later events coming.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.view.MotionEvent;
import android.view.View;

final class WheelMenuTouchListener implements View.OnTouchListener {
	private double lastAngle;
	final WheelMenu wheelMenu;

	WheelMenuTouchListener(WheelMenu wheelMenu) {
		this.wheelMenu = wheelMenu;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 触点相对摇盘中心的角度（0~360度）
			double deltaX, deltaY;
			deltaX = event.getX() - wheelMenu.width / 2.0;
			// y is flipped so that angles run counterclockwise from the right, 0 to 360; a touch
			// straight left gives 180 and one straight below gives 270.
			deltaY = wheelMenu.height / 2.0 - event.getY();
			double angle;
			switch ((deltaX >= 0.0) ? ((deltaY >= 0.0) ? 1 : 4) : ((deltaY >= 0.0) ? 2 : 3)) {
			case 2:
				angle = (180 - 180.0 * Math.asin(deltaY / Math.hypot(deltaX, deltaY)) / Math.PI);
				break;
			case 3:
				angle = (180 + ((-1.0) * 180.0 * Math.asin(deltaY / Math.hypot(deltaX, deltaY)) / Math.PI));
				break;
			case 4:
				angle = (360 + 180.0 * Math.asin(deltaY / Math.hypot(deltaX, deltaY)) / Math.PI);
				break;
			default:
				angle = 180.0 * Math.asin(deltaY / Math.hypot(deltaX, deltaY)) / Math.PI;
			}
			lastAngle = angle;
			break;
		case MotionEvent.ACTION_UP:
			wheelMenu.snapToItem();
			break;
		case MotionEvent.ACTION_MOVE:
			deltaX = event.getX() - wheelMenu.width / 2.0;
			deltaY = wheelMenu.height / 2.0 - event.getY();
			switch ((deltaX >= 0.0) ? ((deltaY >= 0.0) ? 1 : 4) : ((deltaY >= 0.0) ? 2 : 3)) {
			case 2:
				angle = (180 - 180.0 * Math.asin(deltaY / Math.hypot(deltaX, deltaY)) / Math.PI);
				break;
			case 3:
				angle = (180 + ((-1.0) * 180.0 * Math.asin(deltaY / Math.hypot(deltaX, deltaY)) / Math.PI));
				break;
			case 4:
				angle = (360 + 180.0 * Math.asin(deltaY / Math.hypot(deltaX, deltaY)) / Math.PI);
				break;
			default:
				angle = 180.0 * Math.asin(deltaY / Math.hypot(deltaX, deltaY)) / Math.PI;
			}
			// Crossing zero gives the same result: moving from 5 to 355 degrees gives -350, the
			// same image turn as 10 degrees clockwise.
			wheelMenu.rotateAndSelect((float) (lastAngle - angle));
			lastAngle = angle;
			break;
		}
		return true;
	}
}
