package com.jaldevik.clienthousekeeping.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.sina.weibo.sdk.a.b_2;
import com.sina.weibo.sdk.a.c;

/**
 * 微博认证监听器
 * 
 */
final class WeiboAuthListener implements c {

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
    public void a() {
    }

    @Override
    public void a(com.sina.weibo.sdk.b.b_2 error) {
    }

    @Override
    public void a(Bundle bundle) {
        // If no token can be built from the bundle, editor stays null and nothing is written.
        b_2 accessToken = b_2.a(bundle);
        // This reads WeiboShareHelper's static context, so getInstance must have run there first.
        Context applicationContext = WeiboShareHelper.context.getApplicationContext();
        SharedPreferences localSharedPreferences = null;
        SharedPreferences.Editor editor = null;
        if (applicationContext != null) {
            editor = null;
            if (accessToken != null) {
                localSharedPreferences = applicationContext.getSharedPreferences("com_weibo_sdk_android", 32768);
                editor = localSharedPreferences.edit();
            }
        }

        if (editor != null) {
            editor.putString("uid", accessToken.b());
            editor.putString("access_token", accessToken.c());
            editor.putLong("expires_in", accessToken.d());
            // commit writes synchronously on the calling thread.
            editor.commit();
        }
    }

}
