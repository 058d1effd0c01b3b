/*
 * Plain record of one drawn scroller item: its geometry, index, kind, colour, highlight flag and
 * text labels.
 */
package com.jaldevik.clienthousekeeping.widget;

final class ScrollItem {
	float radius, centerX, offset;
	int index, kind, colorRes;
	boolean highlighted;
	String statusText, dateText, timeRange, hourText;

	@Override
	public final String toString() {
		return "ItemInfo [r=" + this.radius + ", cx=" + this.centerX + "]";
	}
}
