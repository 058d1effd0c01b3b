/*
 * Builds the parameter maps for reward queries under the client module. The two paged list methods
 * differ only in the type number they pass to one shared private builder. getRewardByPayment sends
 * a service duration instead.
 */
package com.jaldevik.clienthousekeeping.network;

import android.content.Context;

import com.jaldevik.clienthousekeeping.api.RequestParamBuilder;

import java.util.Map;

import org.json.JSONObject;

public final class RewardApi {
    private static RewardApi instance;

    private static RequestParamBuilder gateway;

    /**
     * Unlike the other API classes, it keeps no context. It only rejects a null argument, creates
     * the instance once and refreshes gateway on each call.
     */
    public static synchronized RewardApi getInstance(Context act) {

        if (act == null) {
            throw new IllegalStateException("Context is needed here");
        }
        if (instance == null) {
            instance = new RewardApi();
        }
        gateway = RequestParamBuilder.getInstance(act);
        return instance;
    }

    /**
     * 获取类型1的奖励列表
     *
     * @param nowPage 当前页
     */
    public static Map<String, String> getRewardsOfTypeOne(int nowPage) {
        return getRewardList(1, nowPage, "");
    }

    /**
     * 获取类型2的奖励列表
     *
     * @param nowPage 当前页
     */
    public static Map<String, String> getRewardsOfTypeTwo(int nowPage) {
        return getRewardList(2, nowPage, "");
    }

    /**
     * Shared by both public list methods. They always pass an empty status, with type 1 or 2.
     * Example: getRewardsOfTypeTwo(3) sends type 2, nowPage 3, perPage 20 and an empty status. It
     * returns null if building throws.
     */
    private static Map<String, String> getRewardList(int type, int nowPage, String status) {
        Map<String, String> param = null;
        try {
            JSONObject json = new JSONObject();
            json.put("type", type);
            json.put("nowPage", nowPage);
            json.put("perPage", 20);
            json.put("status", status);
            param = RequestParamBuilder.buildParams("client", "getRewardList", json.toString());
            param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * 获取服务奖励
     *
     * @param serviceHour 服务时长
     */
    public static Map<String, String> getRewardByPayment(String serviceHour) {
        Map<String, String> param = null;
        try {
            JSONObject json = new JSONObject();
            json.put("serviceHour", serviceHour);
            // serviceHour is sent as the string given, with no numeric check.
            param = RequestParamBuilder.buildParams("client", "getRewardByPayment", json.toString());
            param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }


}
