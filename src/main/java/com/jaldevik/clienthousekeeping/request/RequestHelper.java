package com.jaldevik.clienthousekeeping.request;

import android.content.Context;

import com.jaldevik.clienthousekeeping.api2.AuthHeaderBuilder;
import com.jaldevik.clienthousekeeping.net.user.AccountService;
import com.jaldevik.clienthousekeeping.network2.RequestManager;

import java.util.Map;

/**
 * 网络请求工具类
 */
public final class RequestHelper
{
    
    /**
     * 上报用户所在城市
     */
    public static void reportUserCity(Context context, String query)
    {
        AuthHeaderBuilder.getInstance(context);
        Map<String, String> params = AuthHeaderBuilder.collectUserCity(query);
        executeRequest(params);
    }

    /**
     * 获取验证码
     */
    public static void requestGetCode(Context context, String query)
    {
        AccountService.getInstance(context);
        Map<String, String> params = AccountService.sendMessageNum(query);
        executeRequest(params);
    }

    /**
     * 上报已安装的竞品
     *
     * @param query
     *            安装软件类型
     */
    public static void reportCompetingProducts(Context context, String query)
    {
        AuthHeaderBuilder.getInstance(context);
        Map<String, String> params = AuthHeaderBuilder.collectCompetingProduct(query);
        executeRequest(params);
    }

    /**
     * Sends without a tag, so the request cannot be cancelled by tag.
     */
    private static void executeRequest(Map<String, String> params)
    {
        RequestManager.getInstance().sendRequest(false, null, new MapParamsRequest(new EmptySuccessListener(), new EmptyErrorListener(), params));
    }
    
}
