/*
 * Posts a text share to Weibo. shareToWeibo formats the share_content_weibo string and wraps it in
 * a request with a millisecond transaction id. It loads the saved token from the preferences that
 * WeiboAuthListener writes, then sends the request with a new WeiboAuthListener that saves any
 * token returned. The stored Context must be an Activity.
 */
package com.jaldevik.clienthousekeeping.share;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.request.AssessDataCache;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 分享到微博
 * 
 */
public final class WeiboShareHelper {

    /**
     * Left package-private so WeiboAuthListener can read it. Each getInstance call replaces it.
     */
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
    public final void shareToWeibo(IWeiboShareAPI weiboShareAPI,
                                   String sb, String title) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        // 设置微博文本信息
        textObject.text = String.format(
                context.getString(R.string.share_content_weibo), sb, title,
                AssessDataCache.getInstance(context).getShareContent());
        weiboMessage.textObject = textObject;
        SendMultiMessageToWeiboRequest sendMessageToWeiboRequest =
                new SendMultiMessageToWeiboRequest();
        sendMessageToWeiboRequest.transaction = String.valueOf(System
                .currentTimeMillis());
        sendMessageToWeiboRequest.multiMessage = weiboMessage;
        AuthInfo mAuthRequestParam = new AuthInfo(context,
                "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // 读取已保存的微博授权信息
        Context applicationContext = context.getApplicationContext();
        Oauth2AccessToken mAccessToken;
        if (applicationContext == null) {
            mAccessToken = null;
        } else {
            // Absent preference keys read back as the defaults given here, so no saved login is
            // needed for this step.
            mAccessToken = new Oauth2AccessToken();
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(
                    "com_weibo_sdk_android", Context.MODE_APPEND);
            mAccessToken.setUid(sharedPreferences.getString("uid", ""));
            mAccessToken.setToken(sharedPreferences.getString("access_token", ""));
            mAccessToken.setExpiresTime(sharedPreferences.getLong("expires_in", 0L));
        }
        // This initial value is kept only when getApplicationContext returned null, since
        // otherwise a token object is always built above.
        String mAuthtoken = "";
        if (mAccessToken != null) {
            mAuthtoken = mAccessToken.getToken();
        }
        // A Context that is not an Activity causes a ClassCastException here, before any request
        // is sent.
        weiboShareAPI.sendRequest((Activity) context,
                sendMessageToWeiboRequest, mAuthtoken, new WeiboAuthListener(
                        this));
    }
}
