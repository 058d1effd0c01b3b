/*
 * Starts DatePickerActivity from the adapter's context when the book-again button of an order row
 * is tapped. The order's auntID is the only extra. It then records the toMakeAnAppointmentAgain
 * event through MobclickAgent.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.content.Intent;
import android.view.View;

import com.jaldevik.clienthousekeeping.activity.DatePickerActivity;
import com.jaldevik.clienthousekeeping.entity.OrderDetailBean;
import com.umeng.analytics.MobclickAgent;

/**
 * 再次预约的OnClick.
 */
final class OrderAgainClickListener implements View.OnClickListener {
    final OrderDetailAdapter adapter;
    private final OrderDetailBean bean;

    OrderAgainClickListener(final OrderDetailAdapter adapter, final OrderDetailBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(this.adapter.context, DatePickerActivity.class);
        intent.putExtra("auntID", this.bean.getAuntID());
        this.adapter.context.startActivity(intent);
        MobclickAgent.onEvent(this.adapter.context, "toMakeAnAppointmentAgain");
    }
}
