/*
 * Builds the request parameter maps for client-side calls: the customer's profile, notifications,
 * push messages, payments, comments, consultations, nearby aunts, feedback and community
 * selection. Each static method packs its arguments into a JSONObject, serializes it and passes it
 * with a module and action name to RequestParamBuilder.buildParams, then returns the resulting map
 * for the caller to send. getInstance stores a context in a static field, and feedbackByClient
 * reads that field, so getInstance should run before it. Any exception while building leaves the
 * result null.
 */
package com.jaldevik.clienthousekeeping.network;

import android.content.Context;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.api.RequestParamBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 客户相关API接口类
 */
public final class ClientApi {
    /**
     * Saved by getInstance and read only by feedbackByClient; it stays null until getInstance has
     * run once, and each later call replaces it.
     */
    private static Context context;
    /**
     * Created lazily on the first getInstance call and returned unchanged after that; the request
     * methods are static and never go through it.
     */
    private static ClientApi instance;
    /**
     * Reassigned from RequestParamBuilder.getInstance on every getInstance call, while the request
     * methods call RequestParamBuilder.buildParams statically.
     */
    private static RequestParamBuilder gateway;

    /**
     * Synchronized so two threads cannot both see instance as null and create two objects. A null
     * context throws IllegalStateException before any static field changes; otherwise context and
     * gateway are overwritten on every call, not only the first, so the most recent caller's
     * context is the one used.
     */
    public static synchronized ClientApi getInstance(Context act) {
        if (act == null) {
            throw new IllegalStateException("Context is needed here");
        }
        if (instance == null) {
            instance = new ClientApi();
        }
        context = act;
        gateway = RequestParamBuilder.getInstance(act);
        return instance;
    }

    /**
     * 获取客户信息
     */
    public static Map<String, String> getClientInfo() {
        // Every method below has this shape: start from null, build inside try, and return null if
        // anything in the try throws, because the catch only prints the stack trace.
        Map<String, String> param = null;
        try {
            // Unlike the other methods, it passes an empty string as the third argument rather
            // than a serialized JSON object.
            param = RequestParamBuilder.buildParams("client", "getClientInfo", "");
            // The returned string is discarded. The call only matters when buildParams returns
            // null: it then throws NullPointerException, the catch prints it, and null is
            // returned.
            param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * 获取系统通知列表
     *
     * @param nowPage      请求页
     * @param lastReadTime 上次阅读时间戳
     */
    public static Map<String, String> getSystemInformation(int nowPage, long lastReadTime) {
        Map<String, String> param = null;
        try {
            JSONObject json = new JSONObject();
            json.put("nowPage", nowPage);
            json.put("lastReadTime", lastReadTime);
            // Page size is fixed at 20 here and in the other paged calls, so only nowPage picks
            // the page. Example: nowPage 2 and lastReadTime 1000 give a JSON body with nowPage 2,
            // lastReadTime 1000 and perPage 20.
            json.put("perPage", 20);
            param = RequestParamBuilder.buildParams("client", "getSystemInformation", json.toString());
            param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * 系统资讯是否有更新
     *
     * @param lastReadTime 上次阅读时间戳
     */
    public static Map<String, String> hasNewSystemInformation(long lastReadTime) {
        Map<String, String> param = null;
        try {
            JSONObject json = new JSONObject();
            json.put("lastReadTime", lastReadTime);
            // The server action carries a client prefix that the method name lacks:
            // clientHasNewSystemInformation.
            param = RequestParamBuilder.buildParams("client", "clientHasNewSystemInformation", json.toString());
            param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return param;
    }

    /**
     * 判断是否有新的消息推送
     *
     * @param lastReadTime 上次阅读时间戳
     */
    public static Map<String, String> hasNewMessage(long lastReadTime) {
        Map<String, String> param = null;
        try {
            JSONObject json = new JSONObject();
            json.put("lastReadTime", lastReadTime);
            param = RequestParamBuilder.buildParams("client", "clientHasNewMessage", json.toString());
            param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * 获取推送消息
     */
    public static Map<String, String> getPushMessages(int nowPage, long lastReadTime) {
        Map<String, String> param = null;
        try {
            JSONObject json = new JSONObject();
            json.put("nowPage", nowPage);
            json.put("lastReadTime", lastReadTime);
            json.put("perPage", 20);
            // The action is getPushMessage, in the singular, although the method is
            // getPushMessages.
            param = RequestParamBuilder.buildParams("client", "getPushMessage", json.toString());
            param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * 获取付款记录列表
     *
     * @param nowPage   请求页
     * @param startDate 开始日期
     * @param endDate   结束日期
     */
    public static Map<String, String> getPaymentList(int nowPage, String startDate, String endDate) {
        Map<String, String> param = null;
        try {
            JSONObject json = new JSONObject();
            json.put("nowPage", nowPage);
            json.put("perPage", 20);
            // The dates go out as given, with no format check. With org.json's JSONObject, putting
            // a null value removes the key instead of sending null, so a null date is simply
            // absent from the body.
            json.put("startDate", startDate);
            json.put("endDate", endDate);
            param = RequestParamBuilder.buildParams("client", "getPaymentList", json.toString());
            param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * 客户发送预约
     *
     * @param requireMent 预约需求
     */
    public static Map<String, String> sendAppointment(String requireMent) {
        Map<String, String> param = null;
        try {
            JSONObject json = new JSONObject();
            // The key keeps the spelling requireMent, matching the parameter, so the server must
            // expect that exact key.
            json.put("requireMent", requireMent);
            param = RequestParamBuilder.buildParams("client", "sendAppointByClient", json.toString());
            param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * 客户评价阿姨，评论阿姨
     *
     * @param orderID   订单ID
     * @param evaluate  评价
     * @param comments  评论
     * @param ontimerate 及时率
     */
    public static Map<String, String> pushComment(String orderID,
                                                  int evaluate,
                                                  String comments,
                                                  String ontimerate
    ) {
        Map<String, String> param = null;
        try {
            JSONObject json = new JSONObject();
            json.put("orderID", orderID);
            // The wire keys differ from the parameter names: evaluate is sent as evaluation,
            // comments as comment, and ontimerate as Ontimerate with a capital O.
            json.put("evaluation", evaluate);
            json.put("comment", comments);
            json.put("Ontimerate", ontimerate);
            param = RequestParamBuilder.buildParams("client", "pushComment", json.toString());
            param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * 更新个人基本资料
     *
     * @param clientName   客户姓名
     * @param clientGender 性别
     */
    public static Map<String, String> updateClientBasicInfo(String clientName, String clientGender) {
        Map<String, String> param = null;
        try {
            JSONObject json = new JSONObject();
            json.put("clientName", clientName);
            json.put("clientGender", clientGender);
            param = RequestParamBuilder.buildParams("client", "updateClientBasicInfo", json.toString());
            param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;

    }

    /**
     * 发起咨询或回复咨询
     *
     * @param consultClientID 客户ID
     * @param message         消息
     * @param consultID       咨询ID
     */
    public static Map<String, String> postConsultMessage(String consultClientID, String message, String consultID) {
        Map<String, String> param = null;
        try {
            JSONObject json = new JSONObject();
            json.put("consultClientID", consultClientID);
            json.put("message", message);
            json.put("consultID", consultID);
            // The action is the shortened postConsultMsg. All three fields are sent as given; a
            // null argument drops its key from the body.
            param = RequestParamBuilder.buildParams("client", "postConsultMsg", json.toString());
            param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * 获取周边阿姨,周边最佳阿姨
     *
     * @param communityID  当前选中小区
     * @param communityLng 小区经度
     * @param communityLat 小区纬度
     * @param auntClass    阿姨等级
     * @param keyword      搜索关键字
     * @param nowPage      当前页面
     */
    public static Map<String, String> getAroundBestAuntList(String communityID,
                                                            String communityLng,
                                                            String communityLat,
                                                            String auntClass,
                                                            String keyword,
                                                            int nowPage) {
        Map<String, String> param = null;
        try {
            JSONObject json = new JSONObject();
            json.put("communityID", communityID);
            json.put("communityLng", communityLng);
            json.put("communityLat", communityLat);
            json.put("auntClass", auntClass);
            json.put("keyword", keyword);
            json.put("nowPage", nowPage);
            json.put("perPage", 20);
            // This is the only method in this class that targets the aunt module rather than
            // client. The coordinates stay strings exactly as received.
            param = RequestParamBuilder.buildParams("aunt", "getAroundBestAuntList", json.toString());
            param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * 最近一次服务地址
     */
    public static Map<String, String> getLatestServiceAddress() {
        Map<String, String> param = null;
        try {
            JSONObject json = new JSONObject();
            // An empty JSONObject serializes to {}, so the server still receives a JSON body, only
            // with no fields.
            param = RequestParamBuilder.buildParams("client", "getLatestServiceAddress", json.toString());
            param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * 获取客户咨询信息列表
     *
     * @param nowPage      页号
     * @param lastReadTime 上次阅读时间戳
     */
    public static Map<String, String> getClientConsultList(int nowPage, long lastReadTime) {
        Map<String, String> param = null;
        try {
            JSONObject json = new JSONObject();
            json.put("nowPage", nowPage);
            json.put("lastReadTime", lastReadTime);
            json.put("perPage", 20);
            param = RequestParamBuilder.buildParams("client", "getClientConsultList", json.toString());
            param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * 判断是否有新的邻居消息
     *
     * @param lastReadTime 上次阅读时间戳
     */
    public static Map<String, String> hasNewNeighborMessage(long lastReadTime) {
        Map<String, String> param = null;
        try {
            JSONObject json = new JSONObject();
            json.put("lastReadTime", lastReadTime);
            param = RequestParamBuilder.buildParams("client", "clientHasNewNeighborMessage", json.toString());
            param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * 客户反馈建议,用于客户端意见反馈
     *
     * @param feedback 客户在APP端意见反馈
     * @param contact  联系方式
     */
    public static Map<String, String> feedbackByClient(String feedback, String contact) {
        Map<String, String> param = null;
        try {
            JSONObject json = new JSONObject();
            // Passes the context saved by getInstance, so ClientApi.getInstance must have been
            // called first. This call is placed before getClientId is read on the next line.
            AppApplication.getInstance(context);
            json.put("clientID", AppApplication.getClientId());
            json.put("feedback", feedback);
            json.put("contact", contact);
            param = RequestParamBuilder.buildParams("client", "feedbackByClient", json.toString());
            param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * 选择小区切换
     *
     * @param communityID 小区id
     */
    public static Map<String, String> setCommunity(String communityID) {
        Map<String, String> param = null;
        try {
            JSONObject json = new JSONObject();
            json.put("communityID", communityID);
            param = RequestParamBuilder.buildParams("client", "clientSetCommunity", json.toString());
            param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;

    }

    /**
     * 通过名称查找小区
     *
     * @param name 小区名称
     */
    public static Map<String, String> searchCommunity(String name) {
        Map<String, String> param = null;
        try {
            JSONObject json = new JSONObject();
            json.put("communityName", name);
            // cityCode is read from the static AppConstants field at call time, so the search is
            // scoped to whatever city is set when this runs.
            json.put("cityCode", AppConstants.cityCode);
            param = RequestParamBuilder.buildParams("client", "searchCommunity", json.toString());
            param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * 获取我的小区及附近小区
     *
     * @param id 已选小区id
     */
    public static Map<String, String> getClientCommunityAndNearly(String id) {
        Map<String, String> param = null;
        try {
            JSONObject json = new JSONObject();
            json.put("lng   ", AppApplication.longitude);
            // The location, district and address come from static AppApplication fields as they
            // stand when this runs. They are sent together with the chosen community id and the
            // current cityCode.
            json.put("lat", AppApplication.latitude);
            json.put("communityID", id);
            json.put("cityCode", AppConstants.cityCode);
            json.put("area", AppApplication.district);
            json.put("address", AppApplication.address);
            param = RequestParamBuilder.buildParams("client", "getClientCommunityAndNearly", json.toString());
            param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

}
