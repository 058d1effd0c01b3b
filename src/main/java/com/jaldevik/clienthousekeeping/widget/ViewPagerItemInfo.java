/*
 * Per-page record holding the adapter object, position, scrolling flag, offset and width factor.
 */
package com.jaldevik.clienthousekeeping.widget;

final class ViewPagerItemInfo {
    Object object;
    int position;
    boolean scrolling;
    float offset;
    float widthFactor;
}
