package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.w;
import com.android.volley.x;
import com.android.volley.toolbox.y;
import com.jaldevik.clienthousekeeping.net.user.AccountService;

import java.util.Map;

/**
 * Despite its name, this request builds the logout parameters.
 */
final class PersonalInfoLoadRequest extends y {

    private final PersonalInformationActivity activity;

    PersonalInfoLoadRequest(PersonalInformationActivity activity, x listener,
            w errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> l() {
        AccountService.getInstance(activity.activity);
        return AccountService.logout();
    }

}
