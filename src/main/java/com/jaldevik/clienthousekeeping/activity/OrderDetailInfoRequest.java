package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.w;
import com.android.volley.x;
import com.android.volley.toolbox.y;
import com.jaldevik.clienthousekeeping.net.order.OrderInfoApi;

import java.util.Map;

/**
 * Loads order details using the activity's orderId at the moment the parameters are built.
 */
final class OrderDetailInfoRequest extends y {

    private final OrderDetailActivity activity;

    OrderDetailInfoRequest(OrderDetailActivity activity, x listener,
            w errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> l() {
        OrderInfoApi.getInstance(activity);
        return OrderInfoApi.getOrderInfo(activity.orderId);
    }

}
