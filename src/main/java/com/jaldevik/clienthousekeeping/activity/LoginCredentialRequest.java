/*
 * Builds the login request parameters from the phone number and password held on LoginActivity.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.net.user.AccountService;

import java.util.Map;

final class LoginCredentialRequest extends
		com.jaldevik.clienthousekeeping.network2.ApiRequest {
	final LoginActivity activity;

	LoginCredentialRequest(LoginActivity activity,
			Response.Listener listener, Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> getParams() {
		AccountService.getInstance(activity);
		// phone and password are read when the request is sent, so they must be set on the
		// activity before the request is queued.
		return AccountService.login(
				activity.phone, activity.password);
	}
}
