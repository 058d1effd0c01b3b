/*
 * Parses the raw community response string into a ResultBean carrying a ClientCommunityBean and
 * hands it to the owning NeighborhoodFragment.
 */
package com.jaldevik.clienthousekeeping.fragment;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.ClientCommunityBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

final class CommunityResponseListener implements Response.Listener<String> {
    final NeighborhoodFragment fragment;

    CommunityResponseListener(NeighborhoodFragment neighborhoodFragment) {
        this.fragment = neighborhoodFragment;
    }

    /**
     * Parsing is done with the fragment's activity as context. handleResult itself checks for a
     * null bean, a failed result and a finishing activity, so no checks are needed here.
     */
    @Override
    public final void onResponse(String response) {
        ResultBean rb = ResultParser.getInstance(fragment.getActivity()).parseClass(response,
                ClientCommunityBean.class);
        fragment.handleResult(rb);
    }
}
