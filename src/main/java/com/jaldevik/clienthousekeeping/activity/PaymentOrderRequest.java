/*
 * Builds parameters through AuthHeaderBuilder.getSystemMsg from an order number fixed at
 * construction.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.jaldevik.clienthousekeeping.api2.AuthHeaderBuilder;

import java.util.Map;

final class PaymentOrderRequest extends ApiRequest {

    private final PaymentActivity activity;

    /**
     * Set once in the constructor and read on each getParams call.
     */
    private final String orderNo;

    PaymentOrderRequest(PaymentActivity activity, Response.Listener listener,
            Response.ErrorListener errorListener, String orderNo) {
        super(listener, errorListener);
        this.activity = activity;
        this.orderNo = orderNo;
    }

    @Override
    protected final Map<String, String> getParams() {
        // The returned instance is discarded; only the static builder's map is returned.
        AuthHeaderBuilder.getInstance(activity);
        return AuthHeaderBuilder.getSystemMsg(orderNo);
    }

}
