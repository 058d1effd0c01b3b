/*
 * Opens NearUserActivity for one community when its row is tapped, and flags the row at position 0
 * as the user's own neighborhood.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.activity.NearUserActivity;
import com.jaldevik.clienthousekeeping.entity.ClientCommunityInfoBean;

final class CommunityClickListener implements View.OnClickListener {
    private final ClientCommunityInfoBean community;
    private final int position;
    final CommunityUserAdapter adapter;

    CommunityClickListener(CommunityUserAdapter adapter, ClientCommunityInfoBean c, int i) {
        this.adapter = adapter;
        community = c;
        position = i;
    }

    @Override
    public final void onClick(View v) {
        // A community without an id does nothing on tap.
        if (!TextUtils.isEmpty(community.getId())) {
            Intent i = new Intent(adapter.context, NearUserActivity.class);
            i.putExtra("ClientCommunityInfoBean", community);
            i.putExtra("isMyNeighborhood", position == 0);
            // AppApplication.nearUserActivity refers to an existing NearUserActivity. When it is
            // absent or finishing, or when its skipFinish is set, the new screen is simply started
            // on top. The adapter's context must be an Activity for these casts.
            if (AppApplication.nearUserActivity == null ||
                    AppApplication.nearUserActivity.isFinishing() ||
                    ((NearUserActivity) AppApplication.nearUserActivity).skipFinish) {
                ((Activity) adapter.context).startActivity(i);
            } else {
                // Otherwise the old NearUserActivity and the current activity are both finished
                // after the start, so only the new screen remains.
                AppApplication.nearUserActivity.finish();
                ((Activity) adapter.context).startActivity(i);
                ((Activity) adapter.context).finish();
            }
        }

    }
}
