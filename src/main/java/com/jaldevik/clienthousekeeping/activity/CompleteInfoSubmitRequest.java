package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.net.user.AccountService;

import java.util.Map;

/**
 * Request that logs in (registers) with the activity's account and code.
 */
final class CompleteInfoSubmitRequest extends com.jaldevik.clienthousekeeping.network2.ApiRequest {

	final CompleteInformationActivity activity;

	CompleteInfoSubmitRequest(CompleteInformationActivity activity, Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> getParams() {
		AccountService.getInstance(activity);
		return AccountService.login(activity.email, activity.emailCode);
	}
}
