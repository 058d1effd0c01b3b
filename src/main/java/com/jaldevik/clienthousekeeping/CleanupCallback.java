/*
 * Callback fired when the user presses Home or opens recent apps.
 */
package com.jaldevik.clienthousekeeping;

public abstract interface CleanupCallback {
	public abstract void onHomeKeyPressed();
}
