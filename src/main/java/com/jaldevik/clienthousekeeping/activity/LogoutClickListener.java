/*
 * On click, this closes the info dialog, sends the save request and schedules logout through a
 * LogoutHandler one second later.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.view.View;

final class LogoutClickListener implements View.OnClickListener {

    /**
     * Package-private because LogoutHandler reads it.
     */
    final PersonalInformationActivity activity;

    LogoutClickListener(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.infoDialog.dismiss();

        PersonalInformationActivity.sendSaveRequest(activity);

        LogoutHandler handler = new LogoutHandler(this);
        // The delay is 1000 ms; the handler does not check the what value of 0.
        handler.sendEmptyMessageDelayed(0, 1000L);
    }

}
