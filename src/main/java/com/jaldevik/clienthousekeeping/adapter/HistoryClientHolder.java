/*
 * Caches one past-client head's clickable container, gender icon and name label.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 历史客户列表Holder
 *
 */
final class HistoryClientHolder {

    LinearLayout container;
    ImageView genderIcon;
    TextView nameView;
}
