/*
 * Confirms a cancel by closing the cancel dialog and then starting the order cancellation.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.view.View;

final class OrderDetailDismissListener implements View.OnClickListener {

    private final OrderDetailActivity activity;

    OrderDetailDismissListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed before cancelOrder runs.
        activity.mCancelDialog.dismiss();
        OrderDetailActivity.cancelOrder(activity);
    }

}
