// Stand-in for the Sina Weibo SDK's IWeiboShareAPI. Weibo is not there, so a share is answered as
// cancelled (errCode 0) the way Weibo answers: the sending activity is started again on top of
// itself (onNewIntent), and handleWeiboResponse hands the answer in that intent to the handler.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class IWeiboShareAPI {

    IWeiboShareAPI() {
    }

    public boolean registerApp() {
        return true;
    }

    public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, String token,
            WeiboAuthListener listener) {
        activity.startActivity(new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("weibo_err_code", 0));
        return true;
    }

    public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
        if (intent == null || !intent.hasExtra("weibo_err_code")) {
            return false;
        }
        BaseResponse response = new BaseResponse();
        response.errCode = intent.getIntExtra("weibo_err_code", 0);
        handler.onResponse(response);
        return true;
    }
}
