package com.jaldevik.clienthousekeeping.activity.dialog;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

/**
 * Posts the reply using the client id, message id and text stored on the activity.
 */
final class ReplyRequest extends y {

	final ReplyDialogActivity activity;
	
	ReplyRequest(ReplyDialogActivity activity, x listener,
			w errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}
	
	/**
	 * Values are read when called, so replyContent must be set before sending.
	 */
	protected final Map<String, String> l() {
		ClientApi.getInstance(activity);
		return ClientApi.postConsultMessage(activity.clientId, activity.replyContent, activity.messageId);
	}

	
}
