/*
 * Caches the text view and the divider of one address row for reuse.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.view.View;
import android.widget.TextView;

final class AddressHolder {

    TextView addressView;

    View divider;
}
