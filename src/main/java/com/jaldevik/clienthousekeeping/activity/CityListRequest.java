package com.jaldevik.clienthousekeeping.activity;

import java.util.Map;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.api2.AuthHeaderBuilder;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;

/**
 * 城市列表请求 (common/getCityList)
 */
final class CityListRequest extends ApiRequest {

	final CityListActivity activity;

	CityListRequest(CityListActivity activity, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> getParams() {
		AuthHeaderBuilder.getInstance(activity);
		return AuthHeaderBuilder.getCityList();
	}
}
