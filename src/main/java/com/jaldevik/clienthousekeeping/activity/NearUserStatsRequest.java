package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.w;
import com.android.volley.x;
import com.android.volley.toolbox.y;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

/**
 * Request for the per-category counts that the filter labels show. It is built only from the
 * community id.
 */
final class NearUserStatsRequest extends y {

    private final NearUserActivity activity;

    NearUserStatsRequest(NearUserActivity activity, x listener,
            w errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> l() {
        ClientApi.getInstance(activity);
        return ClientApi.setCommunity(activity.communityId);
    }

}
