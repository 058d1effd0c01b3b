/*
 * Builds the Volley request for the red envelope page, reading the fragment's pageIndex each time
 * parameters are built.
 */
package com.jaldevik.clienthousekeeping.fragment;

import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network.RewardApi;

import java.util.Map;

final class RedEnvelopeRequest extends ApiRequest {

    final RedEnvelopeFragment fragment;

    RedEnvelopeRequest(RedEnvelopeFragment fragment,
            Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.fragment = fragment;
    }
    
    /** 请求参数 */
    @Override
    protected Map<String, String> getParams() {
        // getInstance is called with the fragment's activity before the static parameter builder
        // is used.
        RewardApi.getInstance(fragment.getActivity());
        return RewardApi.getRewardsOfTypeOne(fragment.pageIndex);
    }
}
