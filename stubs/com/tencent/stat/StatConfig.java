// Stand-in for the Tencent MTA SDK's StatConfig: accepts the calls and does nothing else.
package com.tencent.stat;

public class StatConfig {

    public static void setDebugEnable() {
    }

    public static void setAutoExceptionCaught() {
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
    }
}
