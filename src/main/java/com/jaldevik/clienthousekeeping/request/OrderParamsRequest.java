package com.jaldevik.clienthousekeeping.request;

import android.content.Context;

import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.net.order.OrderApi;

import java.util.Map;

/**
 * 下单POST请求
 */
final class OrderParamsRequest extends ApiRequest
{
    
    private final Context context;
    
    OrderParamsRequest(Response.Listener successListener, Response.ErrorListener errorListener, Context context)
    {
        super(successListener, errorListener);
        this.context = context;
    }
    
    /**
     * Params are built when the request runs, from OrderHelper's static fields, so a later
     * submitOrder can change what an earlier pending request sends.
     */
    @Override
    protected final Map<String, String> getParams()
    {
        OrderApi.getInstance(context);

        return OrderApi.createOrder(OrderHelper.auntId, OrderHelper.serviceTimeMillis, OrderHelper.serviceAddress, OrderHelper.serviceHour, OrderHelper.serviceDescription, "", OrderHelper.discountId);
    }
    
}
