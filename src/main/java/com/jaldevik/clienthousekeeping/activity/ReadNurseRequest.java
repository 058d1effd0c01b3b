package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.w;
import com.android.volley.x;
import com.android.volley.toolbox.y;
import com.jaldevik.clienthousekeeping.network.RequestApi;

import java.util.Map;

/**
 * Loads the requirement record for the given id.
 */
final class ReadNurseRequest extends y {

    private final ReadNurseActivity activity;

    private final String nurseId;

    ReadNurseRequest(ReadNurseActivity activity, x listener,
            w errorListener, String nurseId) {
        super(listener, errorListener);
        this.activity = activity;
        this.nurseId = nurseId;
    }

    @Override
    protected final Map<String, String> l() {
        RequestApi.getInstance(activity);
        return RequestApi.getRequestInfo(nurseId);
    }

}
