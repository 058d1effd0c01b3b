package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.w;
import com.android.volley.x;
import com.android.volley.toolbox.y;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

/**
 * Sends the edited name and gender held on the activity.
 */
final class PersonalInfoUpdateRequest extends y {

    private final PersonalInformationActivity activity;

    PersonalInfoUpdateRequest(PersonalInformationActivity activity,
            x listener, w errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> l() {
        ClientApi.getInstance(activity.activity);
        return ClientApi.updateClientBasicInfo(activity.name, activity.gender);
    }

}
