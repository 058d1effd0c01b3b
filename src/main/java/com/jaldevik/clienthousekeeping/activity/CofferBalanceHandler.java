package com.jaldevik.clienthousekeeping.activity;

import android.os.Handler;
import android.os.Message;

import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.prefs.ClientPrefs;

/**
 * 账户信息保存后刷新余额与冻结金额
 */
final class CofferBalanceHandler extends Handler {

	private final CofferActivity activity;

	CofferBalanceHandler(CofferActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		ClientPrefs.getInstance(activity);
		ClientInfoBean info = ClientPrefs.getClientInfo();
		activity.availableBalanceView.setText(info.getAvailableBalance());
		activity.frozenBalanceView.setText(info.getHousemaidFrozenBalance());
	}
}
