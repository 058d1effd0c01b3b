// Stand-in for the iFlytek speech SDK's SpeechUtility: accepts the call and does nothing else.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
