/*
 * Success listener for the date picker. It parses the response as a SelectTimeBean, using
 * SelectTimeCallback as the Gson type token, and hands the parsed result to the activity's
 * onDataLoaded.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

final class DatePickerListener implements Response.Listener<String> {
	final DatePickerActivity activity;

	DatePickerListener(DatePickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(String response) {
		ResultBean result = ResultParser
		    .getInstance(activity)
		    .parseGeneric(response, new SelectTimeCallback(this));
		activity.onDataLoaded(result);
	}
}
