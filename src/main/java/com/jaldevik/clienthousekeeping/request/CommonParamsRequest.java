package com.jaldevik.clienthousekeeping.request;

import android.content.Context;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.clienthousekeeping.net.order.OrderApi;

import java.util.Map;

/**
 * 通用参数POST请求
 */
final class CommonParamsRequest extends y
{

    private final Context context;

    CommonParamsRequest(x successListener, w errorListener, Context context)
    {
        super(successListener, errorListener);
        this.context = context;
    }

    /**
     * getInstance must run before the static call so it has a context.
     */
    @Override
    protected final Map<String, String> l()
    {

        OrderApi.getInstance(context);
        return OrderApi.paymentOnlineOrderCallBack();
    }

}
