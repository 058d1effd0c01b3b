/*
 * Builds the parameters for an interview action on one aunt within one request, passing
 * requestType through as the action code.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.jaldevik.clienthousekeeping.net.order.OrderApi;

import java.util.Map;

final class ResumeRequest extends ApiRequest {

    private final ReadAuntResumeActivity activity;

    /**
     * Forwarded unchanged to selectAuntInterview; ResumeResponseListener acts on codes 3 and 10.
     */
    private final int requestType;

    ResumeRequest(ReadAuntResumeActivity activity, Response.Listener listener,
            Response.ErrorListener errorListener, int requestType) {
        super(listener, errorListener);
        this.activity = activity;
        this.requestType = requestType;
    }

    @Override
    protected final Map<String, String> getParams() {
        OrderApi.getInstance(activity);
        // auntId and requestId are read from the activity when getParams runs.
        return OrderApi.selectAuntInterview(requestType, activity.auntId,
                activity.requestId);
    }

}
