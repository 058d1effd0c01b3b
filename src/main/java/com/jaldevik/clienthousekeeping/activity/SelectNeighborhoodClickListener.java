/*
 * On click, this shows the results panel if it is currently GONE.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.view.View;

final class SelectNeighborhoodClickListener implements View.OnClickListener {

    private final SelectMyNeighborhoodActivity activity;

    SelectNeighborhoodClickListener(SelectMyNeighborhoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only GONE is changed, so an INVISIBLE panel stays hidden.
        if (activity.resultPanel.getVisibility() == View.GONE) {
            activity.resultPanel.setVisibility(View.VISIBLE);
        }
    }

}
