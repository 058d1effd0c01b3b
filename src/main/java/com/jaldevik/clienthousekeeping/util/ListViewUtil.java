package com.jaldevik.clienthousekeeping.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * 让 ScrollView 里的 ListView 高度等于全部行的高度
 */
public final class ListViewUtil {

	public void adjustHeight(Adapter adapter, ListView listView) {
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(0, 0);
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	public void fitListViewHeight(Adapter adapter, ListView listView) {
		adjustHeight(adapter, listView);
	}
}
