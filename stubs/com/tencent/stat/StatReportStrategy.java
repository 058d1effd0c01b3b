// Stand-in for the Tencent MTA SDK's StatReportStrategy.
package com.tencent.stat;

public enum StatReportStrategy {
    APP_LAUNCH
}
