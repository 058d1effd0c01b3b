/*
 * Caches the name and address views of one PoiSearchAdapter row; callers use the two-argument
 * constructor, which delegates to the private one.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.TextView;

final class PoiSearchViewHolder {
    final PoiSearchAdapter adapter;

    TextView nameView;
    TextView addressView;

    private PoiSearchViewHolder(PoiSearchAdapter searchadapter) {
        adapter = searchadapter;
    }

    PoiSearchViewHolder(PoiSearchAdapter searchadapter, PoiSearchViewHolder poisearchviewholder) {
        this(searchadapter);
    }
}
