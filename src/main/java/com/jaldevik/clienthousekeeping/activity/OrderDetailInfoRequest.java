/*
 * Builds the parameters that fetch one order's details, using the order ID the activity holds.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.jaldevik.clienthousekeeping.net.order.OrderInfoApi;

import java.util.Map;

final class OrderDetailInfoRequest extends ApiRequest {

    private final OrderDetailActivity activity;

    OrderDetailInfoRequest(OrderDetailActivity activity, Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> getParams() {
        OrderInfoApi.getInstance(activity);
        // orderId is read from the activity each time getParams runs, not fixed at construction.
        return OrderInfoApi.getOrderInfo(activity.orderId);
    }

}
