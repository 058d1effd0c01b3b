/*
 * Turns each fling into one directional key press, so the gallery moves by a single item however
 * fast the swipe is.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 将快速滑动转换为方向键事件，每次只切换一项。
 */
public class MyGallery extends Gallery {

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A finger moving right maps to the left key, and a leftward or zero move maps to the
		// right key; returning true stops the normal momentum fling.
		boolean left = e2.getX() > e1.getX();
		onKeyDown(left ? KeyEvent.KEYCODE_DPAD_LEFT
				: KeyEvent.KEYCODE_DPAD_RIGHT, null);

		return true;
	}
}
