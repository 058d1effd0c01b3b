package com.jaldevik.clienthousekeeping.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Relative layout that reports visibility changes to a listener.
 */
public class CustomLayout extends RelativeLayout {
	private VisibilityListener visibilityListener;

	public CustomLayout(Context context) {
		super(context);
	}

	public CustomLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public final void setVisibilityListener(VisibilityListener visibilityListener) {
		this.visibilityListener = visibilityListener;
	}

	@Override
	public void setVisibility(int visibility) {
		// The listener is told before the change is applied, so it still sees the old visibility
		// on the view.
		if (this.visibilityListener != null)
			this.visibilityListener.onSlide(visibility);
		super.setVisibility(visibility);
	}
}
