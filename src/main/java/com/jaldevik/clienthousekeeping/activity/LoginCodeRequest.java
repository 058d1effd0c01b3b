package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.net.user.AccountService;

import java.util.Map;

/**
 * Request that sends a verification message to the phone number held by the activity.
 */
final class LoginCodeRequest extends com.jaldevik.clienthousekeeping.network2.ApiRequest {

	final LoginActivity activity;

	LoginCodeRequest(LoginActivity activity, Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> getParams() {
		AccountService.getInstance(activity);
		return AccountService.sendMessageNum(activity.phone);
	}
}
