package com.jaldevik.clienthousekeeping.request;

import android.content.Context;

import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.net.order.OrderApi;

import java.util.Map;

/**
 * 通用参数POST请求
 */
final class CommonParamsRequest extends ApiRequest
{

    private final Context context;

    CommonParamsRequest(Response.Listener successListener, Response.ErrorListener errorListener, Context context)
    {
        super(successListener, errorListener);
        this.context = context;
    }

    /**
     * getInstance must run before the static call so it has a context.
     */
    @Override
    protected final Map<String, String> getParams()
    {

        OrderApi.getInstance(context);
        return OrderApi.paymentOnlineOrderCallBack();
    }

}
