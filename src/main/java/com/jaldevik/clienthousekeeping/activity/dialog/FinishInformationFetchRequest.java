package com.jaldevik.clienthousekeeping.activity.dialog;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

/**
 * Fetches the client info; takes no values from the activity.
 */
final class FinishInformationFetchRequest extends y {

	final FinishInformationDialogActivity activity;
	
	FinishInformationFetchRequest(FinishInformationDialogActivity activity,x listener,
			w errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}
	
	protected final Map<String,String> l() {
		ClientApi.getInstance(this.activity);
		return  ClientApi.getClientInfo();
	}

	
}
