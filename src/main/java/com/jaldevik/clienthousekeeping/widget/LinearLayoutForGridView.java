/*
 * Lays out adapter views in rows that wrap by width, like flowing text. Each view is measured at
 * its natural size and added to the current row until the running width would pass the screen
 * width minus 80dp; then that row is closed and a new one begins with the view. Each row is a
 * horizontal LinearLayout that fills the width and is added as a child in order. The last row is
 * flushed after the final item.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.jaldevik.clienthousekeeping.request.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class LinearLayoutForGridView extends LinearLayout {
	private BaseAdapter adapter;
	private Context context;

	private OnClickListener clickListener = null;

	public LinearLayoutForGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public LinearLayoutForGridView(Context context) {
		super(context);
		this.context = context;
	}

	public final void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
		this.removeAllViewsInLayout();

		// Calling again discards the old rows and builds new ones, creating every view afresh.
		final int count = this.adapter.getCount();
		View view = null;
		int maxWidth = DisplayUtils.getScreenWidth(context)
				- (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
						80, context.getResources().getDisplayMetrics());
		int rawWidth = 0;
		List<View> itemviews = new ArrayList<View>();
		for (int i = 0; i < count; i++) {
			view = adapter.getView(i, null, null);

			// 获取到view的宽和高
			int width = 0;
			int height = 0;
			{
				// Unspecified specs give each view the size it wants, independent of this layout.
				int wms = View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED);
				int hms = View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED);
				view.measure(wms, hms);
				width = view.getMeasuredWidth();
				height = view.getMeasuredHeight();
			}
			int[] vs = { width, height };

			rawWidth = rawWidth + vs[0];
			// Example: limit 1000 px and widths 400, 400, 300: the third pushes the sum to 1100,
			// so the first two form a row and the count restarts at 300; the last item then
			// flushes the third view alone.
			if (rawWidth > maxWidth) {
				LinearLayout wParent = new LinearLayout(context);
				wParent.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				wParent.setLayoutParams(lp1);
				for (View itemview : itemviews) {
					wParent.addView(itemview);
				}
				addView(wParent);
				itemviews.clear();
				// 新的一行从当前view开始计算宽度
				rawWidth = vs[0];
			}
			itemviews.add(view);
			if (i == count - 1) {
				if (itemviews.size() > 0) {
					LinearLayout wParent = new LinearLayout(context);
					wParent.setOrientation(LinearLayout.HORIZONTAL);
					LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					wParent.setLayoutParams(lp1);
					for (View itemview : itemviews) {
						wParent.addView(itemview);
					}
					addView(wParent);
				}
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
