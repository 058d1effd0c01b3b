package com.jaldevik.clienthousekeeping.widget;

final class ScrollItem {
	float scale, radius, centerX;
	int position, index, type;
	boolean selected;
	String title, subtitle, text, value;
	final HorizontalScrollView scrollView;

	ScrollItem(HorizontalScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public final String toString() {
		// Prints only radius and centre x.
		return "ItemInfo [r=" + this.radius + ", cx=" + this.centerX + "]";
	}
}
