/*
 * Supplies the join parameters from the community ID held by the near-user screen.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

/**
 * 加入小区的请求，只带小区id
 */
final class JoinCommunityRequest extends ApiRequest {

    private final NearUserActivity activity;

    JoinCommunityRequest(NearUserActivity activity, Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> getParams() {
        ClientApi.getInstance(activity);
        // mCommunityID is read when getParams runs, so the value sent is whatever the activity
        // holds at that moment.
        return ClientApi.setCommunity(activity.mCommunityID);
    }

}
