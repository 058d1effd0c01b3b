/*
 * Builds parameters through RequestApi.getRequestInfo, using an ID that is fixed when the request
 * is created.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.jaldevik.clienthousekeeping.network.RequestApi;

import java.util.Map;

final class ReadNurseRequest extends ApiRequest {

    private final ReadNurseActivity activity;

    private final String nurseId;

    ReadNurseRequest(ReadNurseActivity activity, Response.Listener listener,
            Response.ErrorListener errorListener, String nurseId) {
        super(listener, errorListener);
        this.activity = activity;
        // Set once here and passed unchanged to getRequestInfo.
        this.nurseId = nurseId;
    }

    @Override
    protected final Map<String, String> getParams() {
        // The returned instance is discarded; the static call builds the map.
        RequestApi.getInstance(activity);
        return RequestApi.getRequestInfo(nurseId);
    }

}
