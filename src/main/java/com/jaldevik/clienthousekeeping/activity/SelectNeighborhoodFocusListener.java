/*
 * Shows the results panel when the view gains focus; losing focus leaves the panel as it is.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.view.View;

final class SelectNeighborhoodFocusListener implements View.OnFocusChangeListener {

    private final SelectMyNeighborhoodActivity activity;

    SelectNeighborhoodFocusListener(SelectMyNeighborhoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Focus loss is ignored.
        if (hasFocus) {
            // As with a click, only a GONE panel is made visible.
            if (activity.resultPanel.getVisibility() == View.GONE) {
                activity.resultPanel.setVisibility(View.VISIBLE);
            }
        }
    }

}
