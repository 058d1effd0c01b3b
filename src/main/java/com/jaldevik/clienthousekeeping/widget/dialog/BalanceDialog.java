package com.jaldevik.clienthousekeeping.widget.dialog;

import android.content.Context;
import android.os.Bundle;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.dialog.PromptDialog;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.request.FileCache;

/**
 * 显示缓存的客户信息里的可用余额
 */
public class BalanceDialog extends PromptDialog {
	private final Context context;

	public BalanceDialog(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ClientInfoBean clientInfo = (ClientInfoBean) FileCache.readFile(context, "client_info.ser");
		if (clientInfo != null) {
			setMessage(context.getString(R.string.balance_tip, clientInfo.getAvailableBalance()));
		}
	}
}
