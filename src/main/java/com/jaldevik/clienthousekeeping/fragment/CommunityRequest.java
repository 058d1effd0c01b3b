package com.jaldevik.clienthousekeeping.fragment;

import com.android.volley.w;
import com.android.volley.x;
import com.android.volley.toolbox.y;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

/**
 * 查询所属社区及附近小区的请求
 */
final class CommunityRequest extends y {
    final NeighborhoodFragment fragment;

    CommunityRequest(NeighborhoodFragment neighborhoodFragment,
            x<String> listener,
            w errorListener) {
        super(listener, errorListener);
        this.fragment = neighborhoodFragment;
    }
    @Override
    protected final Map<String, String> l() {
        ClientApi.getInstance(fragment.getActivity());
        // Sends the saved community id; an empty string when none is stored.
        return ClientApi.getClientCommunityAndNearly(fragment.communityId);
    }

}
