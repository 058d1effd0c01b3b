/*
 * Builds the parameters for one page of life information for a city.
 */
package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

final class LifeInformationRequest extends
		com.jaldevik.clienthousekeeping.network2.ApiRequest {

	final LifeInformationActivity activity;
	private final long cityId;

	LifeInformationRequest(LifeInformationActivity activity,
			Response.Listener listener, Response.ErrorListener errorListener, long cityId) {
		super(listener, errorListener);
		this.activity = activity;
		this.cityId = cityId;
	}

	@Override
	protected final Map<String, String> getParams() {
		ClientApi.getInstance(activity);
		// The page number is read from the activity at send time, while cityId is fixed at
		// construction. To load another page, update pageNum and send a new request.
		return ClientApi.getSystemInformation(activity.pageNum, cityId);
	}
}
