package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

/**
 * Request that sends feedback content and contact details.
 */
final class FeedbackRequest extends com.android.volley.toolbox.y {

	final FeedbackActivity activity;

	FeedbackRequest(FeedbackActivity activity,
			x<String> listener, w errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> l() {
		ClientApi.getInstance(activity);
		// Content and contact are read at send time.
		return ClientApi.feedbackByClient(activity.content,
				activity.contact);
	}
}
