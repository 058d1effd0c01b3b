/*
 * Lists PayPlanInfoBean plans as rows with an icon and a title, and records which plan is chosen
 * in selectedStates. The constructor marks the plan whose id equals defaultPlanId and copies its
 * id and price into the public planId and price fields. PayPlanClickListener later moves the
 * selection, updates those fields and posts the chosen plan to the handler. Callers read planId
 * and price for the current choice.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.entity.PayPlanInfoBean;

import java.util.List;
import java.util.Vector;

public final class PayPlanAdapter extends BaseAdapter {

    /**
     * Entry i tells whether plan i is selected; selectPlan sizes it to the list given to the
     * constructor.
     */
    Vector<Boolean> selectedStates = new Vector<>();
    /**
     * planId and price stay empty when no plan matches defaultPlanId.
     */
    public String price = "";
    public String planId = "";
    Handler handler;
    private Context context;
    private List<PayPlanInfoBean> plans;


    public PayPlanAdapter(Context context, List<PayPlanInfoBean> plans, String defaultPlanId, Handler handler) {
        this.context = context;
        this.plans = plans;
        this.handler = handler;
        selectPlan(defaultPlanId);
    }

    /**
     * Called from getView and straight from the click listener, so the tapped row is restyled
     * before the list redraws.
     */
    final void updateItemStyle(ImageView icon, TextView label, int position) {
        if (selectedStates.get(position)) {
            icon.setImageResource(R.drawable.icon_zhifu_dh);
            label.setTextColor(context.getResources().getColor(R.color.orangered));
        } else {
            icon.setImageResource(R.drawable.icon_zhifu);
            label.setTextColor(context.getResources().getColor(R.color.black_shallow));
        }
    }

    /**
     * Example: plans with ids A, B, C and default B give states [false, true, false], planId B and
     * B's price. If ids repeat, every match is marked and the last match sets planId and price.
     */
    private void selectPlan(String defaultPlanId) {
        PayPlanInfoBean plan;

        for (int i = 0; i < plans.size(); i++) {
            selectedStates.add(false);
            plan = plans.get(i);
            if (plan.getPlanID().equals(defaultPlanId)) {
                selectedStates.set(i, true);
                planId = defaultPlanId;
                price = plan.getRecharePrice();
            }
        }
    }

    @Override
    public final int getCount() {
        return plans.size();
    }

    @Override
    public final Object getItem(int position) {
        return plans.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PayPlanViewHolder payview;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_payplan, null);
            payview = new PayPlanViewHolder(this);
            payview.icon = (ImageView) convertView
                    .findViewById(R.id.mPayButtonImageView);
            payview.titleView = (TextView) convertView
                    .findViewById(R.id.mPayButtonTxtView);
            convertView.setTag(payview);
        } else {
            payview = (PayPlanViewHolder) convertView.getTag();
        }
        // Any exception while binding is printed, and the row is returned as it stands.
        try {
            if (plans != null && plans.size() > 0) {

                PayPlanInfoBean plan = plans.get(position);
                payview.titleView.setText(plan.getTitle());
                updateItemStyle(payview.icon, payview.titleView, position);

                // A new listener per bind captures this row's plan, position and views.
                convertView.setOnClickListener(new PayPlanClickListener(this, plan,
                        position, payview.icon, payview.titleView));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
