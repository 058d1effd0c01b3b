/*
 * Builds request parameter maps for the account calls: logout, SMS and voice verification codes,
 * and login. Each method serializes its arguments into JSON and passes them, with a module name
 * and a method name, to the RequestParamBuilder held in a static field. It returns that map, or
 * null after printing the exception if a step fails. getInstance stores both the builder and the
 * context that login needs for its preference lookup, so it must be called first.
 */
package com.jaldevik.clienthousekeeping.net.user;

import android.content.Context;
import android.text.TextUtils;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.api.RequestParamBuilder;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;

import java.util.Map;

import org.json.JSONObject;

/**
 * 用户模块接口
 */
public final class AccountService {

    private static AccountService instance = null;
    private static RequestParamBuilder sender = null;
    private static Context context = null;

    public synchronized static AccountService getInstance(Context context) {
        if (context == null) {
            throw new IllegalStateException("Context is needed here");
        }
        // Replaced on every call, so login reads preferences through the most recent caller's
        // context.
        AccountService.context = context;

        if (instance == null) {
            instance = new AccountService();
        }

        sender = RequestParamBuilder.getInstance(context);

        return instance;
    }

    /**
     * 退出登录
     */
    public static Map<String, String> logout() {
        Map<String, String> map = null;
        try {
            // The body argument is an empty string rather than a serialized JSON object as in the
            // other methods.
            map = sender.buildParams("common", "logout", "");
            map.toString();
            boolean debug = AppConstants.debug;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * 获取验证码
     * @param account 手机号
     */
    public static Map<String, String> sendMessageNum(String account) {
        Map<String, String> map = null;
        try {
            JSONObject json = new JSONObject();
            json.put("account", account);

            map = sender.buildParams("client", "sendMsgNum", json.toString());
            map.toString();
            boolean debug = AppConstants.debug;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * 客户登录
     * @param account 手机号
     * @param msgNum 验证码
     */
    public static Map<String, String> login(String account, String msgNum) {
        Map<String, String> map = null;
        try {
            CommonPrefs.getInstance(context);
            // The cast expects a String; a stored value of another type throws ClassCastException,
            // which the catch turns into a null result.
            String communityId = (String) CommonPrefs.getCommonValue("communityID", "");
            // A missing value and the literal text "null" are both normalized, so a stored "null"
            // is sent as an empty communityID.
            if (TextUtils.isEmpty(communityId)||communityId.equals("null")) {
                communityId = "";
            }

            JSONObject json = new JSONObject();
            json.put("account", account);
            json.put("msgNum", msgNum);
            // Read from a static field at call time; if it is still null, put drops the key and
            // the body has no xgPushToken.
            json.put("xgPushToken", AppApplication.xgPushToken);
            json.put("communityID", communityId);

            map = sender.buildParams("client", "login", json.toString());
            map.toString();
            boolean debug = AppConstants.debug;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * 获取语音验证码
     * @param account 手机号
     */
    public static Map<String, String> sendVoiceCode(String account) {
        Map<String, String> map = null;
        try {
            JSONObject json = new JSONObject();
            json.put("account", account);

            map = sender.buildParams("common", "sendVoiceCode", json.toString());
            map.toString();
            boolean debug = AppConstants.debug;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }
}
