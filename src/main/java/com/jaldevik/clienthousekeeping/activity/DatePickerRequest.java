package com.jaldevik.clienthousekeeping.activity;

import java.util.Map;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.clienthousekeeping.api.aunt.AuntRecommendApi;

final class DatePickerRequest extends y {
	final DatePickerActivity activity;

	@Override
	protected final Map<String, String> l() {
		// A null auntId and an empty one both send "", so the list call always gets a non-null id.
		return AuntRecommendApi.getInstance(activity)
		         .fetchRecommendList(
		             activity.auntId != null
		                 && !activity.auntId.equals("") ? activity.auntId
		                 : "");
	}

	DatePickerRequest(DatePickerActivity activity,
	    x<String> listener, w responseListener) {
		super(listener, responseListener);
		this.activity = activity;
	}
}
