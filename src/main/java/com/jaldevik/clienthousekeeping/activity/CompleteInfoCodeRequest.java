/*
 * Builds the parameters for a request that sends a verification message to the email held by
 * CompleteInformationActivity, and hands the reply to the listener and error listener passed in.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.net.user.AccountService;

import java.util.Map;

/**
 * Request that sends a verification message to the account held by the activity.
 */
final class CompleteInfoCodeRequest extends com.jaldevik.clienthousekeeping.network2.ApiRequest {

	final CompleteInformationActivity activity;

	CompleteInfoCodeRequest(CompleteInformationActivity activity, Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> getParams() {
		AccountService.getInstance(activity);
		// activity.email is read when getParams runs, not when the request is built, so whatever
		// the field holds at send time is what goes out.
		return AccountService.sendMessageNum(activity.email);
	}
}
