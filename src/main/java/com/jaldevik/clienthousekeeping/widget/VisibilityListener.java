/*
 * Callback interface whose single onSlide method receives one int.
 */
package com.jaldevik.clienthousekeeping.widget;

public interface VisibilityListener {
	void onSlide(int i);
}
