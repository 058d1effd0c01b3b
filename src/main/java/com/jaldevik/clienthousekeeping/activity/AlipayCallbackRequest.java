/*
 * Supplies the form parameters for the type-23 pay call, built from the pay amount the activity
 * holds when getParams runs.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.jaldevik.clienthousekeeping.api2.AuthHeaderBuilder;

import java.util.Map;

final class AlipayCallbackRequest extends ApiRequest {

    private final PaymentActivity activity;

    AlipayCallbackRequest(PaymentActivity activity, Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> getParams() {
        // The returned instance is discarded; only the call runs before the static builder is
        // used.
        AuthHeaderBuilder.getInstance(activity);
        // payAmount is read on each getParams call, not at construction.
        return AuthHeaderBuilder.payWithType23(activity.payAmount);
    }

}
