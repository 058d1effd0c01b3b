package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.w;
import com.android.volley.x;
import com.android.volley.toolbox.y;
import com.jaldevik.clienthousekeeping.net.order.OrderApi;

import java.util.Map;

/**
 * Interview selection request. requestType is passed to the API as the action code, with the aunt
 * id and the request id.
 */
final class ResumeRequest extends y {

    private final ReadAuntResumeActivity activity;

    private final int requestType;

    ResumeRequest(ReadAuntResumeActivity activity, x listener,
            w errorListener, int requestType) {
        super(listener, errorListener);
        this.activity = activity;
        this.requestType = requestType;
    }

    @Override
    protected final Map<String, String> l() {
        OrderApi.getInstance(activity);
        return OrderApi.selectAuntInterview(requestType, activity.auntId,
                activity.requestId);
    }

}
