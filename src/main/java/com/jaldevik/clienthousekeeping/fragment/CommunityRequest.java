/*
 * Volley request that fetches the community the user belongs to and the nearby residential areas
 * around it. It reads the community id held by its NeighborhoodFragment and passes the response
 * and error listeners through to ApiRequest.
 */
package com.jaldevik.clienthousekeeping.fragment;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

/**
 * 查询所属社区及附近小区的请求
 */
final class CommunityRequest extends ApiRequest {
    final NeighborhoodFragment fragment;

    CommunityRequest(NeighborhoodFragment neighborhoodFragment,
            Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.fragment = neighborhoodFragment;
    }
    /**
     * The id is read when Volley asks for the body, so it is whatever the fragment holds at send
     * time; NeighborhoodFragment sets it from preferences before sending.
     */
    @Override
    protected final Map<String, String> getParams() {
        ClientApi.getInstance(fragment.getActivity());
        return ClientApi.getClientCommunityAndNearly(fragment.communityId);
    }

}
