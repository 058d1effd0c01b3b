/*
 * Builds the parameters that fetch the client's profile; no values from the screen are added.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

final class PersonalInfoCheckRequest extends ApiRequest {

    private final PersonalInformationActivity activity;

    PersonalInfoCheckRequest(PersonalInformationActivity activity,
            Response.Listener listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> getParams() {
        // activity.activity is the Android activity held by the screen object; the returned
        // instance is discarded.
        ClientApi.getInstance(activity.activity);
        return ClientApi.getClientInfo();
    }

}
