/*
 * Opens HistoryOrderDetailActivity from the adapter's context for the tapped order row. The whole
 * OrderDetailBean is passed under the key OrderDetailBean.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Intent;
import android.view.View;

import com.jaldevik.clienthousekeeping.activity.HistoryOrderDetailActivity;
import com.jaldevik.clienthousekeeping.entity.OrderDetailBean;

/**
 * Item的OnClick.
 */
final class OrderDetailClickListener implements View.OnClickListener {
    final OrderDetailAdapter adapter;
    private final OrderDetailBean bean;

    OrderDetailClickListener(final OrderDetailAdapter adapter,
            final OrderDetailBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(this.adapter.context,
                HistoryOrderDetailActivity.class);
        // This overload needs the bean to be Serializable or Parcelable, and the receiving
        // activity has to read it under this exact key.
        intent.putExtra("OrderDetailBean", this.bean);
        this.adapter.context.startActivity(intent);
    }
}
