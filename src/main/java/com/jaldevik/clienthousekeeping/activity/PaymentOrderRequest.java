package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.w;
import com.android.volley.x;
import com.android.volley.toolbox.y;
import com.jaldevik.clienthousekeeping.api.payment.AuthHeaderBuilder;

import java.util.Map;

/**
 * Payment request built from the order number given at construction.
 */
final class PaymentOrderRequest extends y {

    private final PaymentActivity activity;

    private final String orderNo;

    PaymentOrderRequest(PaymentActivity activity, x listener,
            w errorListener, String orderNo) {
        super(listener, errorListener);
        this.activity = activity;
        this.orderNo = orderNo;
    }

    @Override
    protected final Map<String, String> l() {
        AuthHeaderBuilder.getInstance(activity);
        return AuthHeaderBuilder.buildOrderParams(orderNo);
    }

}
