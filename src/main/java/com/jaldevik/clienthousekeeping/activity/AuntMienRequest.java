package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network.ClientApi;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;

import java.util.Map;

/**
 * 阿姨风采列表请求：小区坐标、关键词和页码在发送时从页面读取
 */
final class AuntMienRequest extends ApiRequest {

    private final AuntMienActivity activity;

    AuntMienRequest(AuntMienActivity activity, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> getParams() {
        ClientApi.getInstance(activity);
        return ClientApi.getAroundBestAuntList("", activity.communityLng, activity.communityLat, "",
                activity.keyword, activity.page);
    }

}
