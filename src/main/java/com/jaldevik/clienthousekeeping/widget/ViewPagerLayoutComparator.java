package com.jaldevik.clienthousekeeping.widget;

import android.view.View;

import java.util.Comparator;

/**
 * Orders pager children so that ordinary pages come before decor views, with pages sorted by
 * ascending position.
 */
final class ViewPagerLayoutComparator implements Comparator {
    public final int compare(Object left, Object right) {
        View leftView = (View) left;
        View rightView = (View) right;
        ViewPager.LayoutParams leftLayoutParams = (ViewPager.LayoutParams) leftView.getLayoutParams();
        ViewPager.LayoutParams rightLayoutParams = (ViewPager.LayoutParams) rightView.getLayoutParams();
        // A decor view always sorts after a page; pages at positions 3 and 1 compare as 2, so
        // position 1 comes first.
        if (leftLayoutParams.isDecor != rightLayoutParams.isDecor) {
            return leftLayoutParams.isDecor ? 1 : -1;
        }
        return leftLayoutParams.position - rightLayoutParams.position;
    }
}
