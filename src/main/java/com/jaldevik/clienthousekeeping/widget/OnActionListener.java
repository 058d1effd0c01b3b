/*
 * HorizontalScrollViewGestureListener calls it with type 1, the selected order id and the aunt
 * list.
 */
package com.jaldevik.clienthousekeeping.widget;

import com.jaldevik.clienthousekeeping.entity.MainAuntListBean;

public interface OnActionListener {
	void onAuntSelected(int type, String title,
			MainAuntListBean auntBean);
}
