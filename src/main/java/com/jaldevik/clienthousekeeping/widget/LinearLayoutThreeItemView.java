/*
 * Arranges adapter views in rows of three. Every third index opens a new horizontal row that fills
 * the width, and that row gets up to three views, each with zero width and weight 1, so the cells
 * share the row equally. The last row takes what is left: 7 items give rows of 3, 3 and 1, and a
 * lone cell spans the whole row.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class LinearLayoutThreeItemView extends LinearLayout {
	private BaseAdapter adapter;
	private Context context;
	
	private OnClickListener clickListener = null;

	
	public LinearLayoutThreeItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public LinearLayoutThreeItemView(Context context) {
		super(context);
		this.context = context;
	}

	public final void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
		this.removeAllViewsInLayout();
		final int count = this.adapter.getCount();

		LinearLayout wParent;
		View view;
		int one = -1;
		LinearLayout.LayoutParams lp0 = null;
		// One LayoutParams instance serves every cell: zero width plus weight 1, centred.
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp1.weight = 1;
		lp1.gravity = Gravity.CENTER;
		for (int i = 0; i < count; i++) {
			if (i % 3 == 0) {
				wParent = new LinearLayout(context);
				wParent.setOrientation(LinearLayout.HORIZONTAL);
				lp0 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				wParent.setLayoutParams(lp0);

				// Cells in this row: the items remaining, capped at three.
				one = count - i;
				one = one < 3 ? one : 3;
				for (int j = 0; j < one; j++) {
					view = adapter.getView(i + j, null, null);
					wParent.addView(view, lp1);
				}
				this.addView(wParent);
			}
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
