/*
 * Builds login parameters through AccountService.login from the login dialog's phone and code
 * fields. Both are read when parameters are collected, so they must hold the user's input before
 * the request is queued.
 */
package com.jaldevik.clienthousekeeping.activity.dialog;

import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.net.user.AccountService;

import java.util.Map;

final class LoginCredentialsRequest extends ApiRequest {

	final LoginDialogActivity activity;
	
	LoginCredentialsRequest(LoginDialogActivity activity,Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}
	
	protected final Map<String,String> getParams() {
		AccountService.getInstance(activity);
		return  AccountService.login(activity.phone, activity.code);
	}

	
}
