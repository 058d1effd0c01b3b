/*
 * Builds parameters that update the client's basic info from the dialog's name and gender fields.
 * Both are read when the request collects its parameters, so the dialog must set them before the
 * request is queued.
 */
package com.jaldevik.clienthousekeeping.activity.dialog;

import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

final class FinishInformationRequest extends ApiRequest {

	final FinishInformationDialogActivity activity;
	
	FinishInformationRequest(FinishInformationDialogActivity activity,Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}
	
	protected final Map<String,String> getParams() {
		// The returned instance is not used; the call precedes the static update call.
		ClientApi.getInstance(activity);
		return  ClientApi.updateClientBasicInfo(activity.name, activity.gender );
	}

	
}
