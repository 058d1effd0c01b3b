package com.jaldevik.clienthousekeeping.activity;

import com.jaldevik.clienthousekeeping.widget.SizeChangeListener;

/**
 * 软键盘弹出（页面变矮）时滚到内容底部，备注输入框保持可见
 */
final class ServiceDetailResizeListener implements SizeChangeListener {
	private final ServiceDetailActivity activity;

	ServiceDetailResizeListener(ServiceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResize(int h, int oldh) {
		if (oldh > 0 && h < oldh) {
			activity.quickView.smoothScrollTo(0, activity.contentLayout.getHeight());
		}
	}
}
