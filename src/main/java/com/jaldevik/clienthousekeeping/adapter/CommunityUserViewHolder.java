/*
 * Caches the layout, icon, name and address views of one CommunityUserAdapter row, so they are
 * looked up once per inflated view.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CommunityUserViewHolder {
    final CommunityUserAdapter adapter;
    LinearLayout layout;
    ImageView iconView;
    TextView nameView;
    TextView addressView;

    CommunityUserViewHolder(CommunityUserAdapter communityuseradapter) {
        adapter = communityuseradapter;
    }
}
