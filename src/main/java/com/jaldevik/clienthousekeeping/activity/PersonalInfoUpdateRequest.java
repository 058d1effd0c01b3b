/*
 * Builds the parameters to save the client's name and gender, as read from the screen when
 * getParams runs.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

final class PersonalInfoUpdateRequest extends ApiRequest {

    private final PersonalInformationActivity activity;

    PersonalInfoUpdateRequest(PersonalInformationActivity activity,
            Response.Listener listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> getParams() {
        ClientApi.getInstance(activity.activity);
        // Both values are read at the moment getParams runs, not when the request is constructed.
        return ClientApi.updateClientBasicInfo(activity.name, activity.gender);
    }

}
