package com.jaldevik.clienthousekeeping.activity.dialog;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

/**
 * Builds the appointment request from the activity's content field, read when the parameters are
 * requested.
 */
final class CallServiceRequest extends y {

	final CallServiceDialogActivity activity;
	
	CallServiceRequest(CallServiceDialogActivity activity, x listener,
			w errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}
	
	/**
	 * The parameters come from the activity at the time they are asked for, not when the request
	 * was made.
	 */
	protected final Map<String, String> l() {
		ClientApi.getInstance(activity);
		return  ClientApi.sendAppointment(activity.content);
	}

	
}
