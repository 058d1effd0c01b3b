/*
 * Caches the name, rating, comment, divider and time views of one review row.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

final class AuntEvaluateHolder {
    TextView nameView;
    RatingBar ratingBar;
    TextView contentView;
    View divider;
    TextView timeView;
}
