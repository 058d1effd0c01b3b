package com.jaldevik.clienthousekeeping.activity;

import java.util.List;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.jaldevik.clienthousekeeping.entity.CityBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

/**
 * Hands the city list answer to CityListActivity.handleResult.
 */
final class CityListResponseListener implements Response.Listener<String> {

	final CityListActivity activity;

	CityListResponseListener(CityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(String response) {
		CityListActivity.handleResult(activity, ResultParser.getInstance(activity)
				.parseGeneric(response, new TypeToken<List<CityBean>>() {
				}));
	}
}
