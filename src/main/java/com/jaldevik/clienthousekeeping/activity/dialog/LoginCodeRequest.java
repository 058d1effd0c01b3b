/*
 * Builds the parameters for AccountService.sendMessageNum from the login dialog's phone field. The
 * field is read when the request collects its parameters, so phone must be set before queuing.
 */
package com.jaldevik.clienthousekeeping.activity.dialog;

import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.net.user.AccountService;

import java.util.Map;

final class LoginCodeRequest extends ApiRequest {

	final LoginDialogActivity activity;
	
	LoginCodeRequest(LoginDialogActivity activity,Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}
	
	protected final Map<String,String> getParams() {
		// The returned instance is unused; the call runs before the static sendMessageNum call.
		AccountService.getInstance(activity);
		return  AccountService.sendMessageNum(activity.phone);
	}

	
}
