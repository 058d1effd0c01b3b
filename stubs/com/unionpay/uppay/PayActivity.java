// Stand-in for the UnionPay SDK's pay screen: it closes at once with the extra pay_result = "cancel",
// so nothing is ever paid. Test hook: only a test may call setPaidForTest(true); the screen then
// answers "success". Declared in the manifest like the SDK's own screen.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {

    private static boolean paidForTest;

    /** For tests only: makes the pay screen answer paid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", paidForTest ? "success" : "cancel"));
        finish();
    }
}
