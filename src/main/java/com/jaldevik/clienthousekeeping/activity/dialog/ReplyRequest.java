/*
 * Builds consult-message post parameters from the reply dialog's clientId, replyContent and
 * messageId. The reply is therefore sent as a consult message linked to the original message id,
 * with all three values read at parameter time.
 */
package com.jaldevik.clienthousekeeping.activity.dialog;

import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

final class ReplyRequest extends ApiRequest {

	final ReplyDialogActivity activity;
	
	ReplyRequest(ReplyDialogActivity activity, Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}
	
	protected final Map<String, String> getParams() {
		// The returned instance is unused; the call precedes the static postConsultMessage call.
		ClientApi.getInstance(activity);
		return ClientApi.postConsultMessage(activity.clientId, activity.replyContent, activity.messageId);
	}

	
}
