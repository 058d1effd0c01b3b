package com.jaldevik.clienthousekeeping.activity.dialog;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.clienthousekeeping.net.user.AccountService;

import java.util.Map;

/**
 * Logs in with the phone number and code held on the activity.
 */
final class LoginCredentialsRequest extends y {

	final LoginDialogActivity activity;
	
	LoginCredentialsRequest(LoginDialogActivity activity,x listener,
			w errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}
	
	/**
	 * Both phone and code are read when called, so they must be filled in before sending.
	 */
	protected final Map<String,String> l() {
		AccountService.getInstance(activity);
		return  AccountService.login(activity.phone, activity.code);
	}

	
}
