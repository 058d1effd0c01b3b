/*
 * Builds the parameters for the type-33 pay call from the pay amount the activity holds when
 * getParams runs.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.jaldevik.clienthousekeeping.api2.AuthHeaderBuilder;

import java.util.Map;

final class UnionPayCallbackRequest extends ApiRequest {

    private final PaymentActivity activity;

    UnionPayCallbackRequest(PaymentActivity activity, Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> getParams() {
        // The returned instance is discarded; only the static builder's map is used.
        AuthHeaderBuilder.getInstance(activity);
        // PaymentHandler sets payAmount from a chosen plan's recharge price.
        return AuthHeaderBuilder.payWithType33(activity.payAmount);
    }

}
