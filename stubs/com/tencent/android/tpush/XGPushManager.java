// Stand-in for the Tencent XG push SDK's XGPushManager. As the SDK does, it talks to the app's
// receivers (XGPushBaseReceiver subclasses declared in the manifest with the actions below) by
// broadcasts limited to the app's package:
// - registerPush(context) answers onRegisterResult with errorCode 0 and a token made once per install;
// - deliverTextMessage(context, title, content, customContent) is the stand-in's own entry point (no
//   SDK member) for a start or a test to push a text message: the receivers' onTextMessage runs as on
//   a phone.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushManager {

    static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    public static void registerPush(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("xg_push_stand_in", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).commit();
        }
        context.sendBroadcast(new Intent(ACTION_FEEDBACK).setPackage(context.getPackageName())
                .putExtra("errorCode", 0).putExtra("token", token));
    }

    public static void deliverTextMessage(Context context, String title, String content, String customContent) {
        context.sendBroadcast(new Intent(ACTION_PUSH_MESSAGE).setPackage(context.getPackageName())
                .putExtra("title", title).putExtra("content", content).putExtra("customContent", customContent));
    }
}
