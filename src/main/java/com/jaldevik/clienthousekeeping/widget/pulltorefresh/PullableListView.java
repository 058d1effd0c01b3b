package com.jaldevik.clienthousekeeping.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List for a PullToRefreshLayout that can be pulled up for the next page only once
 * enableLoadMore has been called.
 */
public class PullableListView extends ListView {
	boolean loadMoreEnabled;

	public PullableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void enableLoadMore() {
		loadMoreEnabled = true;
	}
}
