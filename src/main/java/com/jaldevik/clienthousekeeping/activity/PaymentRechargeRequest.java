package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.w;
import com.android.volley.x;
import com.android.volley.toolbox.y;
import com.jaldevik.clienthousekeeping.api.payment.AuthHeaderBuilder;

import java.util.Map;

/**
 * Recharge request for the current payAmount.
 */
final class PaymentRechargeRequest extends y {

    private final PaymentActivity activity;

    PaymentRechargeRequest(PaymentActivity activity, x listener,
            w errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> l() {
        AuthHeaderBuilder.getInstance(activity);
        return AuthHeaderBuilder.buildRechargeParams(activity.payAmount);
    }

}
