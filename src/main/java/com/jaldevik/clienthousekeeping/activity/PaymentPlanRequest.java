package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.w;
import com.android.volley.x;
import com.android.volley.toolbox.y;
import com.jaldevik.clienthousekeeping.api.payment.AuthHeaderBuilder;
import com.jaldevik.clienthousekeeping.request.RequestIdGenerator;

import java.util.Map;

/**
 * Request for a plan-based recharge. A request id is derived from the selected planId and sent
 * along with payAmount.
 */
final class PaymentPlanRequest extends y {

    private final PaymentActivity activity;

    PaymentPlanRequest(PaymentActivity activity, x listener,
            w errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> l() {
        AuthHeaderBuilder.getInstance(activity);
        RequestIdGenerator.getInstance(activity);
        // planId and payAmount must already be set, as the what 0 message in PaymentHandler does.
        String requestId = RequestIdGenerator.buildRequestId(activity.planId);
        return AuthHeaderBuilder.buildPlanParams(requestId, activity.payAmount);
    }

}
