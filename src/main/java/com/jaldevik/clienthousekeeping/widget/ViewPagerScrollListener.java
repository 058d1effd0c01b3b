/*
 * Public interface with no methods, so it adds no callback contract.
 */
package com.jaldevik.clienthousekeeping.widget;

public interface ViewPagerScrollListener {
}
