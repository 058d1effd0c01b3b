/*
 * Builds one child per adapter item, in adapter order, instead of a scrolling list. Each child
 * fills the width and wraps its height; a null adapter leaves the layout empty.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class LinearLayoutForListView extends LinearLayout {
	private BaseAdapter adapter;
	
	private OnClickListener clickListener = null;
	public LinearLayoutForListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public LinearLayoutForListView(Context context) {
		super(context);
	}
	public final void setAdapter(BaseAdapter adapter){
		this.adapter = adapter;
		this.removeAllViewsInLayout();
		// Each call removes all children and creates every view again; views are not recycled.
		if(this.adapter != null){
			final int count = this.adapter.getCount();
			for (int i = 0; i < count; i++){
				View view = adapter.getView(i, null, null);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT ,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				view.setLayoutParams(lp);
				view.setOnClickListener(clickListener);
				this.addView(view, i);
			}
		}
	}
	
	
}
