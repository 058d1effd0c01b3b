/*
 * Parses order-screen replies according to the requestType fixed at construction. Type 0 is a
 * cancel result, parsed as a plain result and handed to the activity. Type 1 is the order detail,
 * which is stored and bound on success or shown as a toast on failure. Any other type does
 * nothing.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.OrderDetailBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

final class OrderDetailResponseListener implements Response.Listener {

    private final OrderDetailActivity activity;

    /**
     * 0 selects cancel and 1 selects detail; any other value makes onResponse a no-op.
     */
    private final int requestType;

    OrderDetailResponseListener(OrderDetailActivity activity, int requestType) {
        this.activity = activity;
        this.requestType = requestType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponse(Object response) {
        String result = (String) response;
        ResultParser parser = ResultParser.getInstance(activity);
        ResultBean resultBean;
        switch (requestType) {
            // 取消订单
            case 0:
                resultBean = parser.parseResult(result);
                OrderDetailActivity.handleCancelResult(activity, resultBean);
                break;
            // 获取订单详情
            case 1:
                resultBean = parser.parseClass(result, OrderDetailBean.class);
                // Loading is hidden before the success check, so it also closes on failure.
                activity.hideLoading();
                String msg = resultBean.getMsg();
                if (resultBean.isSuccess()) {
                    // The detail must be stored on the activity before bindOrderDetail runs.
                    activity.orderDetail = (OrderDetailBean) resultBean
                            .getObject();
                    activity.bindOrderDetail();
                } else {
                    // A failure that carries no message shows nothing.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showCenterToast(activity, msg);
                    }
                }
                break;
        }
    }

}
