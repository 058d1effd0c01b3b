/*
 * When its delayed message arrives, this clears the stored community ID and the login state and
 * then finishes the hosting activity.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Handler;
import android.os.Message;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;

final class LogoutHandler extends Handler {

    private final LogoutClickListener listener;

    LogoutHandler(LogoutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void handleMessage(Message msg) {
        // The hosting activity is reached through the click listener's screen object.
        CommonPrefs.getInstance(listener.activity.activity);
        CommonPrefs.putCommonValue("communityID", "");
        AppApplication.getInstance(listener.activity.activity);
        AppApplication.clearLogin();
        listener.activity.activity.finish();
    }

}
