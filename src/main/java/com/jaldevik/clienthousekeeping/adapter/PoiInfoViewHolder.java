/*
 * Caches the name and address views of one PoiInfoAdapter row; callers use the two-argument
 * constructor, which delegates to the private one.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.TextView;

final class PoiInfoViewHolder {
    final PoiInfoAdapter adapter;

    TextView nameView;
    TextView addressView;

    private PoiInfoViewHolder(PoiInfoAdapter poiinfoadapter) {
        adapter = poiinfoadapter;
    }

    PoiInfoViewHolder(PoiInfoAdapter poiinfoadapter, PoiInfoViewHolder viewholder) {
        this(poiinfoadapter);
    }
}
