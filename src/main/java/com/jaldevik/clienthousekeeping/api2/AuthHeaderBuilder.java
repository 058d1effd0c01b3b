/*
 * Builds the parameter maps for server requests. Most builders put their arguments into a
 * JSONObject and pass a module name, an action name and the JSON text to
 * RequestParamBuilder.buildParams. getInstance must run before uploadCollectData, because it
 * stores the Context used to read the device id. Each builder catches any exception, prints it and
 * returns postParams as it stood, so a failure before buildParams returns leaves null. The three
 * payWithType methods all go through the private paymentCallback, which reads the order number
 * from AppApplication when it is called rather than taking it as an argument.
 */
package com.jaldevik.clienthousekeeping.api2;

import android.content.Context;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.api.RequestParamBuilder;
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.request.AppUtils;
import com.jaldevik.log.bean.PendingRecord;

import java.util.Map;

import org.json.JSONObject;

public final class AuthHeaderBuilder {

    /**
     * Static Context shared by every builder. It holds null until getInstance runs, and each later
     * getInstance call replaces it.
     */
    private static Context context;

    /**
     * Replaced with RequestParamBuilder.getInstance(mContext) on every getInstance call. The
     * builders below call the static buildParams instead.
     */
    private static RequestParamBuilder requestClient;

    private static AuthHeaderBuilder instance;

    /**
     * 构造
     */
    private AuthHeaderBuilder() {
        super();
    }

    /**
     * getInstance
     *
     * @param mContext context
     * @return AuthHeaderBuilder
     */
    public static synchronized AuthHeaderBuilder getInstance(Context mContext) {
        // The null check runs before any field is assigned, so a rejected call keeps the Context
        // from the previous call.
        if (mContext == null) {
            throw new IllegalStateException("Context is needed here");
        }
        // The instance is created once, under the method's lock, but context and requestClient are
        // overwritten on every call. The Context from the most recent caller is therefore the one
        // that uploadCollectData uses afterwards.
        if (instance == null) {
            instance = new AuthHeaderBuilder();
        }
        context = mContext;
        requestClient = RequestParamBuilder.getInstance(mContext);
        return instance;
    }

    /**
     * 获得城市列表
     *
     * @return 参数
     */
    public static Map<String, String> getCityList() {

        Map<String, String> postParams = null;
        try {
            // Sent as module "common", action "getCityList". No JSONObject is built, so the third
            // argument is a constant.
            postParams = RequestParamBuilder.buildParams("common", "getCityList", "");
            // The string is discarded. If buildParams returned null, this call throws
            // NullPointerException, the catch below handles it, and null is returned.
            postParams.toString();
            if (AppConstants.debug) {
            }
        } catch (Exception e) {
            // Any exception, including JSONException from put, is only printed. Callers must
            // handle a null result.
            e.printStackTrace();
        }
        return postParams;
    }

    /**
     * 采集上传
     *
     * @param pendingRecord 采集记录
     * @return 参数
     */
    public static Map<String, String> uploadCollectData(PendingRecord pendingRecord) {

        Map<String, String> postParams = null;
        try {
            // The payload combines the record's time, user and site with values the record does
            // not carry: the device id and a fixed os of "Android".
            JSONObject json = new JSONObject();
            json.put("time", pendingRecord.getTime());
            json.put("user", pendingRecord.getUser());
            json.put("site", pendingRecord.getSite());
            // Reads the static context, so this line depends on an earlier getInstance call.
            json.put("imei", AppUtils.getDeviceId(context));
            json.put("os", "Android");
            json.put("param", pendingRecord.getParam());
            postParams = RequestParamBuilder.buildParams("Collection", "collecteData", json.toString());
            postParams.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postParams;
    }

    /**
     * 获得 system 数据
     *
     * @param version
     * @return 参数
     */
    public static Map<String, String> getSystemMsg(String version) {

        Map<String, String> postParams = null;
        try {
            JSONObject json = new JSONObject();
            // The caller's version string is sent under the key systemMsgVersion, to module
            // "common", action "getSystem".
            json.put("systemMsgVersion", version);
            postParams = RequestParamBuilder.buildParams("common", "getSystem", json.toString());
            postParams.toString();
            if (AppConstants.debug) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postParams;
    }

    /**
     * 支付回调
     *
     * @param price
     * @param type
     * @return 参数
     */
    private static Map<String, String> paymentCallback(String price, int type) {

        // Example: payWithType30("12.50") builds JSON with price "12.50", payType 30 and orderNum
        // equal to AppApplication.orderNumber at that moment, sent as client/paymentCallback. The
        // order number must be set before any payWithType call.
        Map<String, String> postParams = null;
        try {
            JSONObject json = new JSONObject();
            json.put("price", price);
            // payType is stored as a JSON number, while price keeps the caller's string as it is.
            json.put("payType", type);
            json.put("orderNum", AppApplication.orderNumber);
            postParams = RequestParamBuilder.buildParams("client", "paymentCallback", json.toString());
            postParams.toString();
            if (AppConstants.debug) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postParams;
    }

    /**
     * 银联支付处理
     *
     * @param orderID
     * @param money
     * @return 参数
     */
    public static Map<String, String> submitUnionpayOrder(String orderID, String money) {

        Map<String, String> postParams = null;
        try {
            JSONObject json = new JSONObject();
            // Unlike paymentCallback, the order id here comes from the argument and not from
            // AppApplication.orderNumber.
            json.put("orderID", orderID);
            json.put("price", money);
            postParams = RequestParamBuilder.buildParams("client", "unionpayProcess", json.toString());
            postParams.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postParams;
    }

    /**
     * 获得按字母排序的城市列表
     *
     * @return 参数
     */
    public static Map<String, String> getCityListByWordSort() {

        Map<String, String> postParams = null;
        try {
            // Same shape as getCityList, with only the action name changed to
            // getCityListByWordSort.
            postParams = RequestParamBuilder.buildParams("common", "getCityListByWordSort", "");
            postParams.toString();
            if (AppConstants.debug) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postParams;
    }

    /**
     * 支付回调, payType 23
     *
     * @param money 钱
     * @return 参数
     */
    public static Map<String, String> payWithType23(String money) {
        // payWithType23, payWithType30 and payWithType33 differ only in the payType constant they
        // pass to paymentCallback.
        return paymentCallback(money, 23);
    }

    /**
     * 支付回调, payType 30
     *
     * @param money
     * @return 参数
     */
    public static Map<String, String> payWithType30(String money) {
        return paymentCallback(money, 30);
    }

    /**
     * 支付回调, payType 33
     *
     * @param money
     * @return 参数
     */
    public static Map<String, String> payWithType33(String money) {
        return paymentCallback(money, 33);
    }

    /**
     * 校验 system 推送 token
     *
     * @param pushToken
     * @return 参数
     */
    public static Map<String, String> checkSystemPushToken(String pushToken) {

        Map<String, String> postParams = null;
        try {
            JSONObject json = new JSONObject();
            // The token is sent as it is under pushToken, with action checkSystemPushToken.
            json.put("pushToken", pushToken);
            postParams = RequestParamBuilder.buildParams("common", "checkSystemPushToken", json.toString());
            postParams.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postParams;
    }

    /**
     * 采集竞品
     *
     * @param competingProduct
     * @return 参数
     */
    public static Map<String, String> collectCompetingProduct(String competingProduct) {
        Map<String, String> postParams = null;
        try {
            JSONObject json = new JSONObject();
            json.put("competingProduct", competingProduct);
            // collectCompetingProduct and collectUserCity both send action collectUserData. The
            // only difference is the JSON key, competingProduct here and cityCode in
            // collectUserCity.
            postParams = RequestParamBuilder.buildParams("common", "collectUserData", json.toString());
            postParams.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postParams;
    }

    /**
     * 采集城市
     *
     * @param cityCode
     * @return 参数
     */
    public static Map<String, String> collectUserCity(String cityCode) {
        Map<String, String> postParams = null;
        try {
            JSONObject json = new JSONObject();
            json.put("cityCode", cityCode);
            postParams = RequestParamBuilder.buildParams("common", "collectUserData", json.toString());
            postParams.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postParams;
    }

}
