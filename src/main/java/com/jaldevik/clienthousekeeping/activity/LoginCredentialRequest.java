package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.clienthousekeeping.net.user.AccountService;

import java.util.Map;

/**
 * Request that logs in with the activity's phone and password as they stand at send time.
 */
final class LoginCredentialRequest extends
		com.android.volley.toolbox.y {
	final LoginActivity activity;

	LoginCredentialRequest(LoginActivity activity,
			x paramx, w paramw) {
		super(paramx, paramw);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> l() {
		AccountService mAccountManage = AccountService
				.getInstance(activity);
		Map<String, String> map = mAccountManage.login(
				activity.phone, activity.password);
		return map;
	}
}
