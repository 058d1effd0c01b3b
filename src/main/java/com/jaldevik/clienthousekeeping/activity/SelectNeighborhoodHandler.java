/*
 * Refreshes the community view when a message with what 100 carries a non-empty string.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

final class SelectNeighborhoodHandler extends Handler {

    private final SelectMyNeighborhoodActivity activity;

    SelectNeighborhoodHandler(SelectMyNeighborhoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages with any other what value are ignored.
        switch (msg.what) {
            case 100:
                if (msg.obj != null) {
                    String result = (String) msg.obj;
                    // Only the presence of text is checked; the string's content is never used.
                    if (!TextUtils.isEmpty(result)) {
                        activity.refreshCommunityView();
                    }
                }
                break;
        }
    }

}
