/*
 * Submits a UnionPay order using a request ID built from the selected plan ID, together with the
 * current pay amount.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.jaldevik.clienthousekeeping.api2.AuthHeaderBuilder;
import com.jaldevik.clienthousekeeping.request.RequestIdGenerator;

import java.util.Map;

final class UnionPayOrderRequest extends ApiRequest {

    private final PaymentActivity activity;

    UnionPayOrderRequest(PaymentActivity activity, Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> getParams() {
        AuthHeaderBuilder.getInstance(activity);
        // The returned instance is discarded before buildRequestId is called.
        RequestIdGenerator.getInstance(activity);
        // The ID is built inside getParams, so every call builds it again from the planId that
        // PaymentHandler set.
        String requestId = RequestIdGenerator.buildRequestId(activity.planId);
        // The amount is read at the same moment as planId.
        return AuthHeaderBuilder.submitUnionpayOrder(requestId, activity.payAmount);
    }

}
