/*
 * Builds the parameters for cancelling a single order, named by the order ID that is fixed when
 * the request is created.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.jaldevik.clienthousekeeping.net.order.OrderApi;

import java.util.Map;

final class CancelOrderRequest extends ApiRequest {

    private final OrderDetailActivity activity;

    /**
     * Set once at construction and never changed.
     */
    private final String orderId;

    CancelOrderRequest(OrderDetailActivity activity, Response.Listener listener,
            Response.ErrorListener errorListener, String orderId) {
        super(listener, errorListener);
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    protected final Map<String, String> getParams() {
        // The returned instance is discarded; cancelOrder builds the map from this request's
        // orderId.
        OrderApi.getInstance(activity);
        return OrderApi.cancelOrder(orderId);
    }

}
