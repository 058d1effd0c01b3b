package com.jaldevik.clienthousekeeping.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view for a PullToRefreshLayout.
 */
public class PullableScrollView extends ScrollView {

	public PullableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Back to the top.
	 */
	public final void resetScroll() {
		scrollTo(0, 0);
	}
}
