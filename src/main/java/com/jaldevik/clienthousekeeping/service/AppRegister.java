/*
 * Broadcast receiver that, on each broadcast it gets, creates a WeChat API object and registers
 * the app ID with it.
 */
package com.jaldevik.clienthousekeeping.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 自定义广播接收器，微信注册
 * 注册类
 */
public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        WXAPIFactory.createWXAPI(context, null).registerApp("YOUR_WECHAT_APP_ID");
    }
}
