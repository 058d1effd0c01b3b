package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.clienthousekeeping.net.user.AccountService;

import java.util.Map;

/**
 * Request that sends a verification message to the phone number held by the activity.
 */
final class LoginRequest extends com.android.volley.toolbox.y {

	final LoginActivity activity;

	LoginRequest(LoginActivity activity, x paramx,
			w paramw) {
		super(paramx, paramw);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> l() {
		AccountService mAccountManage = AccountService
				.getInstance(activity);
		Map<String, String> map = mAccountManage
				.sendMessageNum(activity.phone);
		return map;
	}
}
