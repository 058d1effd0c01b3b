// Stand-in for the Alipay SDK's PayTask. pay() answers at once, in the SDK's result format
// resultStatus={...};memo={...};result={...}, with status 6001 (cancelled by the user): nothing is
// ever paid. Test hook: only a test may call setPaidForTest(true); pay() then answers 9000 (paid),
// with the order string and success="true" as its result.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: makes pay() answer paid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public String pay(String orderInfo, boolean showLoading) {
        if (paidForTest) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
