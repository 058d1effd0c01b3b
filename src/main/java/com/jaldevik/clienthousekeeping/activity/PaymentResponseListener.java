/*
 * Parses payment-screen replies according to the requestType fixed at construction. It passes each
 * parsed ResultBean to the matching PaymentActivity handler: 0 for system info, 1 for a created
 * trade order and 2 for a UnionPay TN. Any other type is ignored.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.CreateOrderBackBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.entity.SystemInfoBean;
import com.jaldevik.clienthousekeeping.entity.UnionpayTNBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

final class PaymentResponseListener implements Response.Listener {

    private final PaymentActivity activity;

    /**
     * Chooses both the bean class used for parsing and the handler that gets the result.
     */
    private final int requestType;

    PaymentResponseListener(PaymentActivity activity, int requestType) {
        this.activity = activity;
        this.requestType = requestType;
    }

    @Override
    public final void onResponse(Object response) {
        String result = (String) response;
        ResultParser parser = ResultParser.getInstance(activity);
        switch (requestType) {
            case 0:
                // The result bean is passed on without a null or success check here.
                ResultBean systemInfoResult = parser.parseClass(result,
                        SystemInfoBean.class);
                PaymentActivity.handleSystemInfoResult(activity,
                        systemInfoResult);
                break;
            case 1:
                ResultBean tradeOrderResult = parser.parseClass(
                        result, CreateOrderBackBean.class);
                PaymentActivity.handleCreateOrderResult(activity,
                        tradeOrderResult);
                break;
            case 2:
                // Only type 2 prints the raw reply to standard output before parsing.
                System.out.println(result);
                ResultBean unionpayResult = parser.parseClass(result,
                        UnionpayTNBean.class);
                PaymentActivity.handleUnionpayTnResult(activity, unionpayResult);
                break;
        }
    }

}
