package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.jaldevik.clienthousekeeping.net.user.AccountService;

import java.util.Map;

/**
 * Despite its name, this request builds the logout parameters.
 */
final class PersonalInfoLoadRequest extends ApiRequest {

    private final PersonalInformationActivity activity;

    PersonalInfoLoadRequest(PersonalInformationActivity activity, Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> getParams() {
        AccountService.getInstance(activity.activity);
        return AccountService.logout();
    }

}
