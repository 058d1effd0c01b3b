/*
 * A ScrollView whose touch handling can be switched off. While scrollEnabled is false it neither
 * intercepts nor consumes touches, so a child such as the timeline view gets the whole gesture;
 * that view turns scrolling back on when a touch ends.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public MyScrollView(Context context) {
		super(context);
	}

	// <FIELD> scrollEnabled: 是否可以滑动 ;
	private boolean scrollEnabled = true;
	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * @description 功能描述 : 设置是否可以滑动。
	 */
	public final void setScrollEnabled(boolean scrollEnabled) {
		this.scrollEnabled = scrollEnabled;
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false lets the event pass down to the child instead of being taken for
		// scrolling.
		if(!scrollEnabled) return false;
		return super.onInterceptTouchEvent(ev);
	}
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(!scrollEnabled) return false;
		return super.onTouchEvent(ev);
	}
}
