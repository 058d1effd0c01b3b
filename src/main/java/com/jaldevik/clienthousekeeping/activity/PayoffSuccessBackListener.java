package com.jaldevik.clienthousekeeping.activity;

import android.view.View;

import com.jaldevik.clienthousekeeping.MyApplication;

/**
 * 关闭结薪成功页，结薪页随之关闭（与返回键相同）
 */
final class PayoffSuccessBackListener implements View.OnClickListener {
	private final PayoffSuccessActivity activity;

	PayoffSuccessBackListener(PayoffSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MyApplication.vipFlag = true;
		activity.finish();
	}
}
