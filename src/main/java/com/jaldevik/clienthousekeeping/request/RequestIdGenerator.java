/*
 * Builds request ids from the current Unix time in seconds, the install channel, a random number
 * and a version tag, joined by underscores, with an optional caller tag at the end. getInstance
 * must be called first, because it stores the context that the static helpers read. Each id is
 * also saved in AppApplication.requestId.
 */
package com.jaldevik.clienthousekeeping.request;

import android.content.Context;
import android.text.TextUtils;

import com.jaldevik.clienthousekeeping.AppApplication;

/**
 * 生成RequestID
 */
public final class RequestIdGenerator {
    private static AppApplication application;
    private static Context appContext;

    private static RequestIdGenerator instance;

    private RequestIdGenerator() {
    }

    public static synchronized RequestIdGenerator getInstance(Context context) {
        if (instance == null) {
            instance = new RequestIdGenerator();
        }
        // The static context and application are replaced on every call, not only when the
        // instance is created.
        appContext = context;
        application = AppApplication.getInstance(context);

        return instance;

    }

    /**
     * 获取设备标识
     *
     * @return
     */
    private static String getDeviceTag() {
        String deviceTag = "";
        try {
            deviceTag = "C." + AppUtils.getVersionName(appContext);
            if (deviceTag != null && !deviceTag.equals("")) {

                // All dots are dropped, so version 2.1.3 gives the tag "C213".
                deviceTag = deviceTag.replace(".", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return deviceTag;
    }

    /**
     * 构建请求ID
     *
     * @return
     */
    public static String buildRequestId(String fromTag) {
        String requestId = "";
        try {
            String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
            // This is an integer from 0 to 9999, not zero-padded.
            int random = (int) Math.floor(Math.random() * 10000);
            String channelKey = AppUtils.getInstallChannel(appContext);
            if (!TextUtils.isEmpty(fromTag)) {
                // Seconds 1000, channel "web", random 42, version 2.1.3 and tag "home" give
                // 1000_web_42_C213_home.
                requestId = timeStamp + "_" + channelKey + "_" + random + "_"
                        + getDeviceTag() + "_" + fromTag;
            } else {
                requestId = timeStamp + "_" + channelKey + "_" + random + "_"
                        + getDeviceTag();
            }
            // If anything above throws, an empty id is returned and requestId keeps its previous
            // value.
            AppApplication.requestId = requestId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestId;
    }
}
