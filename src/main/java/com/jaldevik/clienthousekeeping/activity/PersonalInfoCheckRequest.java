package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.w;
import com.android.volley.x;
import com.android.volley.toolbox.y;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

/**
 * Request that fetches the client's info. It takes no parameters beyond those the API adds.
 */
final class PersonalInfoCheckRequest extends y {

    private final PersonalInformationActivity activity;

    PersonalInfoCheckRequest(PersonalInformationActivity activity,
            x listener, w errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> l() {
        ClientApi.getInstance(activity.activity);
        return ClientApi.getClientInfo();
    }

}
