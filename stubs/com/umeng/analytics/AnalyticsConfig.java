// Stand-in for the Umeng analytics SDK's AnalyticsConfig: accepts the call and does nothing else.
package com.umeng.analytics;

public class AnalyticsConfig {

    public static void enableEncrypt() {
    }
}
