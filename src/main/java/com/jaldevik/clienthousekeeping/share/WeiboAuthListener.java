/*
 * Handles the Weibo SDK authorisation callbacks for WeiboShareHelper.shareToWeibo. On completion
 * it parses the returned Bundle into an Oauth2AccessToken and stores uid, token and expiry in the
 * "com_weibo_sdk_android" preferences, which shareToWeibo reads back on later shares. Cancel and
 * error callbacks do nothing. The Context comes from WeiboShareHelper's package-private static
 * field, so getInstance must have run.
 */
package com.jaldevik.clienthousekeeping.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * 微博认证监听器
 * 
 */
final class WeiboAuthListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {

    final WeiboShareHelper shareHelper;

    /**
     * 构造
     * 
     * @param weiboShareHelper
     *            weiboShareHelper
     */
    WeiboAuthListener(WeiboShareHelper weiboShareHelper) {
        this.shareHelper = weiboShareHelper;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWeiboException(WeiboException error) {
    }

    @Override
    public void onComplete(Bundle bundle) {
        Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(bundle);
        // Reads the Context that WeiboShareHelper.getInstance stored. That field is null until
        // getInstance runs.
        Context applicationContext = WeiboShareHelper.context.getApplicationContext();
        SharedPreferences localSharedPreferences = null;
        SharedPreferences.Editor editor = null;
        // An editor is obtained only when both the application context and the parsed token are
        // non-null. Otherwise nothing is written.
        if (applicationContext != null) {
            editor = null;
            if (accessToken != null) {
                localSharedPreferences = applicationContext.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
                editor = localSharedPreferences.edit();
            }
        }

        if (editor != null) {
            editor.putString("uid", accessToken.getUid());
            editor.putString("access_token", accessToken.getToken());
            editor.putLong("expires_in", accessToken.getExpiresTime());
            // The key names must match those that WeiboShareHelper.shareToWeibo reads. commit
            // writes synchronously on this thread.
            editor.commit();
        }
    }

}
