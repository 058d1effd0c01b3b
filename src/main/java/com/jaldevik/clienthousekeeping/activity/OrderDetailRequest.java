package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.w;
import com.android.volley.x;
import com.android.volley.toolbox.y;
import com.jaldevik.clienthousekeeping.net.order.OrderApi;

import java.util.Map;

/**
 * Cancel-order request. The order id is captured at construction rather than read from the
 * activity.
 */
final class OrderDetailRequest extends y {

    private final OrderDetailActivity activity;

    private final String orderId;

    OrderDetailRequest(OrderDetailActivity activity, x listener,
            w errorListener, String orderId) {
        super(listener, errorListener);
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    protected final Map<String, String> l() {
        OrderApi.getInstance(activity);
        return OrderApi.cancelOrder(orderId);
    }

}
