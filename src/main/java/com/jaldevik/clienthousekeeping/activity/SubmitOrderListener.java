package com.jaldevik.clienthousekeeping.activity;

import android.content.Intent;
import android.view.View;

import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.net.ResultCallback;

/**
 * 下单结果：成功到下单成功页（带订单金额），失败到下单失败页（带服务器的提示）
 */
final class SubmitOrderListener extends ResultCallback {
	private final ServiceDetailActivity activity;

	SubmitOrderListener(ServiceDetailActivity activity) {
		super(null);
		this.activity = activity;
	}

	@Override
	protected void onResult(BaseResultBean bean) {
		activity.progressBar.setVisibility(View.GONE);
		if (bean == null || activity.isFinishing()) {
			return;
		}
		Intent intent;
		if (bean.isSuccessful()) {
			intent = new Intent(activity, OrderSuccessActivity.class);
			intent.putExtra("orderPrice", activity.totalPrice());
		} else {
			intent = new Intent(activity, OrderFailedActivity.class);
			intent.putExtra("errorMessage", bean.getD().getData().getErrorMsg());
		}
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	protected void onFailure() {
		activity.showNetworkError();
	}
}
