/*
 * Builds the parameters for one page of the nearby aunt list in the activity's community, filtered
 * by the selected tab.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

final class NearUserListRequest extends ApiRequest {

    private final NearUserActivity activity;

    NearUserListRequest(NearUserActivity activity, Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> getParams() {
        ClientApi.getInstance(activity);
        // Tab 0 sends an empty filter and other tabs send their index as text, so tab 2 sends "2".
        // mPageNum and the community ID are read when getParams runs.
        return ClientApi.getAroundBestAuntList(activity.mCommunityID, "", "", activity.mSelectedTab == 0 ? ""
                                                        : "" + activity.mSelectedTab,
                     "", activity.mPageNum);
    }

}
