package com.jaldevik.clienthousekeeping.fragment;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.clienthousekeeping.network.RewardApi;

import java.util.Map;

final class RedEnvelopeRequest extends y {

    final RedEnvelopeFragment fragment;

    RedEnvelopeRequest(RedEnvelopeFragment fragment,
            x<String> listener,
            w errorListener) {
        super(listener, errorListener);
        this.fragment = fragment;
    }
    
    /** 请求参数 */
    @Override
    protected Map<String, String> l() {
        RewardApi.getInstance(fragment.getActivity());
        // pageIndex is read at send time, so it must already be set for the current load.
        return RewardApi.getRewardsOfTypeOne(fragment.pageIndex);
    }
}
