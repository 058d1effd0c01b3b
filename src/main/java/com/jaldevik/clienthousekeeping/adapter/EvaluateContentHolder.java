/*
 * Caches the single text view of one evaluation content row.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.TextView;

final class EvaluateContentHolder {
    TextView contentView;
}
