package com.jaldevik.clienthousekeeping.activity.dialog;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.clienthousekeeping.net.user.AccountService;

import java.util.Map;

/**
 * Asks for a message code to be sent to the activity's phone number.
 */
final class LoginRequest extends y {

	final LoginDialogActivity activity;
	
	LoginRequest(LoginDialogActivity activity,x listener,
			w errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}
	
	/**
	 * Reads activity.phone when the parameters are requested.
	 */
	protected final Map<String,String> l() {
		AccountService.getInstance(activity);
		return  AccountService.sendMessageNum(activity.phone);
	}

	
}
