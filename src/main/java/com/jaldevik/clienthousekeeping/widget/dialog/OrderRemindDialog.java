package com.jaldevik.clienthousekeeping.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.dialog.MessageDialog;

/**
 * 下单提醒：服务时间不足 24 小时，确认后（handler 收到 what 0）提交订单
 */
public class OrderRemindDialog extends MessageDialog {
	private final Handler handler;

	public OrderRemindDialog(Context context, Handler handler) {
		super(context, null);
		this.handler = handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setMessageResId(R.string.order_remind_tip);
		getRightButton().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == getRightButton()) {
			dismiss();
			handler.sendEmptyMessage(0);
		}
	}
}
