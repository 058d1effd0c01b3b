package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network.RequestApi;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;

import java.util.Map;

/**
 * 提交面试时间、地址和所选阿姨
 */
final class SettingInterviewRequest extends ApiRequest {

    private final SettingAuntInterviewActivity activity;

    SettingInterviewRequest(SettingAuntInterviewActivity activity, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> getParams() {
        RequestApi.getInstance(activity);
        return RequestApi.setInterviewTime(activity.requestId, activity.address, activity.interviewTime,
                activity.auntGroup);
    }

}
