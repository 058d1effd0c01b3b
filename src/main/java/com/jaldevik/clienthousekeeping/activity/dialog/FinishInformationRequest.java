package com.jaldevik.clienthousekeeping.activity.dialog;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

/**
 * Sends the name and gender held on the activity to update the client's basic info.
 */
final class FinishInformationRequest extends y {

	final FinishInformationDialogActivity activity;
	
	FinishInformationRequest(FinishInformationDialogActivity activity,x listener,
			w errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}
	
	/**
	 * Reads activity.name and activity.gender when called, so they must be set before sending.
	 */
	protected final Map<String,String> l() {
		ClientApi.getInstance(activity);
		return  ClientApi.updateClientBasicInfo(activity.name, activity.gender );
	}

	
}
