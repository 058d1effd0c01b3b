/*
 * Request for the date picker screen whose parameters come from
 * AuntRecommendApi.fetchRecommendList, keyed by the activity's aunt ID as read when getParams
 * runs.
 */
package com.jaldevik.clienthousekeeping.activity;

import java.util.Map;

import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.api.aunt.AuntRecommendApi;

final class DatePickerRequest extends ApiRequest {
	final DatePickerActivity activity;

	@Override
	protected final Map<String, String> getParams() {
		// A null auntId is sent as the empty string; any other value is passed through unchanged,
		// so "42" stays "42".
		return AuntRecommendApi.getInstance(activity)
		         .fetchRecommendList(
		             activity.auntId != null
		                 && !activity.auntId.equals("") ? activity.auntId
		                 : "");
	}

	DatePickerRequest(DatePickerActivity activity,
	    Response.Listener<String> listener, Response.ErrorListener responseListener) {
		super(listener, responseListener);
		this.activity = activity;
	}
}
