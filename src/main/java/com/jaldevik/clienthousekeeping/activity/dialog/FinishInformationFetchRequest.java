/*
 * Supplies the parameters for fetching client info. Unlike the sibling update request, it reads no
 * fields from the dialog and uses the activity only to reach ClientApi.
 */
package com.jaldevik.clienthousekeeping.activity.dialog;

import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

final class FinishInformationFetchRequest extends ApiRequest {

	final FinishInformationDialogActivity activity;
	
	FinishInformationFetchRequest(FinishInformationDialogActivity activity,Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}
	
	protected final Map<String,String> getParams() {
		// The returned instance is discarded; the call runs before the static getClientInfo call.
		ClientApi.getInstance(this.activity);
		return  ClientApi.getClientInfo();
	}

	
}
