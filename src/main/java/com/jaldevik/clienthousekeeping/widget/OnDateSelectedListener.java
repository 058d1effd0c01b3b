/*
 * Receives the child index that ChildDateClickListener was built with.
 */
package com.jaldevik.clienthousekeeping.widget;

public interface OnDateSelectedListener {
    void onChildDateSelected(int position);
}
