/*
 * Supplies a tab count through its single getTabCount method.
 */
package com.jaldevik.clienthousekeeping.widget;

public interface TabCountProvider {
	int getTabCount();
}
