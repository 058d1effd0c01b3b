// Stand-in for the Baidu map SDK's SDKInitializer: accepts the call and does nothing else.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
