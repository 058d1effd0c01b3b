/*
 * Builds the form parameters for the call-service request from the owning dialog's content field.
 * The field is read when the request collects its parameters, not when the request is constructed.
 */
package com.jaldevik.clienthousekeeping.activity.dialog;

import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

final class CallServiceRequest extends ApiRequest {

	final CallServiceDialogActivity activity;
	
	CallServiceRequest(CallServiceDialogActivity activity, Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}
	
	protected final Map<String, String> getParams() {
		// The returned instance is not used; the call runs before the static sendAppointment call
		// below.
		ClientApi.getInstance(activity);
		return  ClientApi.sendAppointment(activity.content);
	}

	
}
