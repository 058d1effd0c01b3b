/*
 * Receives WheelMenu's selected index, from 0 to the item count minus one.
 */
package com.jaldevik.clienthousekeeping.widget;

public interface WheelChangeListener {
	void onIndexChanged(int content);
}
