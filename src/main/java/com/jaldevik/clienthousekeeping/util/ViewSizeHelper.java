package com.jaldevik.clienthousekeeping.util;

import android.view.View;

/**
 * 布局前量出 View 的宽高 {宽, 高}
 */
public final class ViewSizeHelper {

	public static int[] measure(View view) {
		int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(spec, spec);
		return new int[] { view.getMeasuredWidth(), view.getMeasuredHeight() };
	}
}
