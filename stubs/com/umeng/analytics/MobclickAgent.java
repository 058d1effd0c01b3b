// Stand-in for the Umeng analytics SDK's MobclickAgent: accepts the calls and does nothing else.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onEvent(Context context, String event) {
    }

    public static void openActivityDurationTrack() {
    }

    public static void updateOnlineConfig(Context context) {
    }
}
