package com.jaldevik.clienthousekeeping.share;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.request.AssessDataCache;
import com.sina.weibo.sdk.a.a_2;
import com.sina.weibo.sdk.a.b_2;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.i;
import com.sina.weibo.sdk.api.share.g;
import com.sina.weibo.sdk.api.share.j;

/**
 * 分享到微博
 * 
 */
public final class WeiboShareHelper {

    static Context context;

    private static WeiboShareHelper instance;

    /**
     * 构造
     */
    private WeiboShareHelper() {
        super();
    }

    /**
     * getInstance
     * 
     * @param mContext context
     * @return WeiboShareHelper
     */
    public static synchronized WeiboShareHelper getInstance(Context mContext) {
        if (instance == null) {
            instance = new WeiboShareHelper();
        }
        context = mContext;
        return instance;
    }

    /**
     * 分享到微博
     *
     * @param weiboShareAPI weiboShareAPI
     * @param sb            sb
     * @param title         title
     */
    public final void shareToWeibo(g weiboShareAPI,
                                   String sb, String title) {
        i weiboMessage = new i();
        TextObject textObject = new TextObject();
        // 设置微博文本信息
        textObject.g = String.format(
                context.getString(R.string.share_content_weibo), sb, title,
                AssessDataCache.getInstance(context).getShareExtra());
        weiboMessage.c = textObject;
        j sendMessageToWeiboRequest =
                new j();
        // The current time in milliseconds is used as the request's transaction id.
        sendMessageToWeiboRequest.a = String.valueOf(System
                .currentTimeMillis());
        sendMessageToWeiboRequest.c = weiboMessage;
        a_2 mAuthRequestParam = new a_2(context,
                "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // 读取已保存的微博授权信息
        Context applicationContext = context.getApplicationContext();
        b_2 mAccessToken;
        // Without an application context, no token is read and an empty string is passed on.
        if (applicationContext == null) {
            mAccessToken = null;
        } else {
            mAccessToken = new b_2();
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(
                    "com_weibo_sdk_android", 32768);
            // Missing entries default to "" and 0.
            mAccessToken.a(sharedPreferences.getString("uid", ""));
            mAccessToken.b(sharedPreferences.getString("access_token", ""));
            mAccessToken.a(sharedPreferences.getLong("expires_in", 0L));
        }
        String mAuthtoken = "";
        if (mAccessToken != null) {
            mAuthtoken = mAccessToken.c();
        }
        weiboShareAPI.a((Activity) context,
                sendMessageToWeiboRequest, mAuthtoken, new WeiboAuthListener(
                        this));
    }
}
