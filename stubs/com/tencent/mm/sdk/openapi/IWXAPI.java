// Stand-in for the WeChat open SDK's IWXAPI. WeChat counts as not installed: sendReq sends nothing
// and returns false, so callers take their "not installed" path. Test hook: only a test may call
// setPaidForTest(true); WeChat then counts as installed with pay support, a PayReq is answered as
// paid (errCode 0) and any other request as cancelled by the user (errCode -2). The answer reaches
// the app as WeChat sends it: <package>.wxapi.WXPayEntryActivity (pay) or .wxapi.WXEntryActivity is
// started, and its handleIntent(getIntent(), handler) hands the BaseResp to handler.onResp.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class IWXAPI {

    private static boolean paidForTest;

    private final Context context;

    IWXAPI(Context context) {
        this.context = context;
    }

    /** For tests only: makes WeChat count as installed and answer a pay request as paid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public boolean registerApp(String appId) {
        return paidForTest;
    }

    public boolean isWXAppInstalled() {
        return paidForTest;
    }

    public int getWXAppSupportAPI() {
        return paidForTest ? 570425345 : 0;
    }

    public boolean openWXApp() {
        return false;
    }

    public boolean sendReq(BaseReq req) {
        if (!paidForTest) {
            return false;
        }
        boolean pay = req.getType() == ConstantsAPI.COMMAND_PAY_BY_WX;
        Intent intent = new Intent().setClassName(context.getPackageName(),
                context.getPackageName() + (pay ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("wx_type", req.getType());
        intent.putExtra("wx_err_code", pay ? 0 : -2);
        intent.putExtra("wx_transaction", req.transaction);
        context.startActivity(intent);
        return true;
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra("wx_err_code")) {
            return false;
        }
        BaseResp resp = new BaseResp(intent.getIntExtra("wx_type", 0));
        resp.errCode = intent.getIntExtra("wx_err_code", -2);
        resp.transaction = intent.getStringExtra("wx_transaction");
        handler.onResp(resp);
        return true;
    }
}
