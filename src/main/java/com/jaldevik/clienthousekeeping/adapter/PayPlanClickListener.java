/*
 * Handles a tap on a plan row. It clears all selections, selects the tapped position, stores the
 * plan's id and price in the adapter, restyles the row, redraws the list and sends the plan to the
 * adapter's handler with what 0.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.entity.PayPlanInfoBean;

final class PayPlanClickListener implements View.OnClickListener {
    final PayPlanAdapter adapter;
    private final PayPlanInfoBean plan;
    private final int position;
    private final ImageView icon;
    private final TextView label;

    PayPlanClickListener(PayPlanAdapter payplanadapter, PayPlanInfoBean p, int i,
                         ImageView i2, TextView t) {
        adapter = payplanadapter;
        plan = p;
        position = i;
        icon = i2;
        label = t;
    }

    @Override
    public final void onClick(View v) {
        for (int i = 0; i < adapter.selectedStates.size(); i++) {
            adapter.selectedStates.set(i, false);
        }

        adapter.planId = plan.getPlanID();
        adapter.price = plan.getRecharePrice();

        adapter.selectedStates.set(position, true);
        adapter.updateItemStyle(icon, label, position);
        // Makes getView restyle the other rows, so the previous choice loses its highlight.
        adapter.notifyDataSetChanged();


        // The receiver gets the chosen PayPlanInfoBean in obj.
        Message message = new Message();
        message.what = 0;
        message.obj = plan;
        adapter.handler.sendMessage(message);
    }
}
