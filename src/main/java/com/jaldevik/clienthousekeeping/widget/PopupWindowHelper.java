/*
 * Popup that shows a given content view full width at the bottom of the anchor's window, sized to
 * its content, focusable and dismissed by outside touches.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public final class PopupWindowHelper extends PopupWindow {
	private Context context;
	private View contentView;
	private View anchorView;

	public PopupWindowHelper(Context context, View anchor, View contentView) {
		super(context);

		this.anchorView = anchor;
		this.contentView = contentView;
		this.context = context;
		init();
	}

	private void init() {
		// The background drawable wraps no bitmap, so it draws nothing.
		setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
		setTouchable(true);
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public final void show() {
		// The anchor supplies only the window token; the gravity and zero offsets put the popup on
		// the window's bottom edge.
		showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
		update();
	}
}
