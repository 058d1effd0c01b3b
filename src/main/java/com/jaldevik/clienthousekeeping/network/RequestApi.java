/*
 * Builds the parameter maps for actions on a service request: rematching an aunt, cancelling,
 * fetching details and setting interview details. Each static method puts its arguments into a
 * JSONObject under the client module and hands the serialized string to
 * RequestParamBuilder.buildParams. It returns null if building throws. getInstance only validates
 * the context and refreshes static fields.
 */
package com.jaldevik.clienthousekeeping.network;

import android.content.Context;

import com.jaldevik.clienthousekeeping.api.RequestParamBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 服务需求相关API
 */
public final class RequestApi {
    private static Context context;

    private static RequestApi instance;

    private static RequestParamBuilder gateway;

    /**
     * A null context throws IllegalStateException. Otherwise the single instance is created once,
     * while context and gateway are replaced on every call.
     */
    public static synchronized RequestApi getInstance(Context act) {
        if (act == null) {
            throw new IllegalStateException("Context is needed here");
        }
        if (instance == null) {
            instance = new RequestApi();
        }
        context = act;
        gateway = RequestParamBuilder.getInstance(act);
        return instance;
    }

    /**
     * 重新匹配阿姨
     *
     * @param requestID 服务ID
     */
    public static Map<String, String> rematchAunt(String requestID) {
        Map<String, String> param = null;
        try {
            JSONObject json = new JSONObject();
            json.put("requestID", requestID);
            // The server action is clientRequireRematchAunt, and only requestID identifies which
            // request to rematch.
            param = RequestParamBuilder.buildParams("client", "clientRequireRematchAunt", json.toString());
            param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return param;
    }

    /**
     * 取消需求
     *
     * @param requestID 服务ID
     * @param reason    取消原因
     */
    public static Map<String, String> cancelRequest(String requestID, String reason) {
        Map<String, String> param = null;
        try {
            JSONObject json = new JSONObject();
            json.put("requestID", requestID);
            json.put("reason", reason);
            // With org.json, a null reason removes the key rather than sending null, so only
            // requestID reaches the server.
            param = RequestParamBuilder.buildParams("client", "clientCancelRequest", json.toString());
            param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * 获取服务信息
     *
     * @param requestID 服务ID
     */
    public static Map<String, String> getRequestInfo(String requestID) {
        Map<String, String> param = null;
        try {
            JSONObject json = new JSONObject();
            json.put("requestID", requestID);
            param = RequestParamBuilder.buildParams("client", "getRequestInfo", json.toString());
            param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;

    }

    /**
     * 设置服务面试信息
     *
     * @param requestID     服务ID
     * @param address       服务地址
     * @param interviewTime 选择面试时间
     * @param auntGroup     选择阿姨
     */
    public static Map<String, String> setInterviewTime(String requestID, String address, String interviewTime, String auntGroup) {
        Map<String, String> param = null;
        try {
            JSONObject json = new JSONObject();
            json.put("requestID", requestID);
            json.put("address", address);
            json.put("interviewTime", interviewTime);
            // All four values are sent as the strings given, with no format check on interviewTime
            // or on how auntGroup lists aunts.
            json.put("auntGroup", auntGroup);
            param = RequestParamBuilder.buildParams("client", "setInterviewTime", json.toString());
            param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

}
