/*
 * Wraps the logout call; getParams takes its map entirely from AccountService and adds no values
 * from the screen.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.jaldevik.clienthousekeeping.net.user.AccountService;

import java.util.Map;

/**
 * Builds the logout parameters.
 */
final class LogoutRequest extends ApiRequest {

    private final PersonalInformationActivity activity;

    LogoutRequest(PersonalInformationActivity activity, Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> getParams() {
        // activity.activity is the Android activity held by the personal information screen; the
        // returned instance is discarded.
        AccountService.getInstance(activity.activity);
        return AccountService.logout();
    }

}
