package com.jaldevik.clienthousekeeping.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.dialog.MessageDialog;

/**
 * 微信支付确认框：右键用微信支付 MyApplication.payTitle / payDescription
 */
public class WxPayDialog extends MessageDialog {

	private final Context context;

	public WxPayDialog(Context context) {
		super(context, null);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setMessageResId(R.string.wx_pay_confirm);
		getRightButton().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnRight) {
			dismiss();
			((MyApplication) context.getApplicationContext()).startWxPay(MyApplication.payTitle,
					MyApplication.payDescription);
		} else {
			super.onClick(v);
		}
	}
}
