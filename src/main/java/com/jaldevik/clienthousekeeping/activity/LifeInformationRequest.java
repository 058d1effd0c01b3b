package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

/**
 * Request for one page of system information in a given city.
 */
final class LifeInformationRequest extends
		com.android.volley.toolbox.y {

	final LifeInformationActivity activity;
	private final long cityId;

	LifeInformationRequest(LifeInformationActivity activity,
			x paramx, w paramw, long cityId) {
		super(paramx, paramw);
		this.activity = activity;
		this.cityId = cityId;
	}

	@Override
	protected final Map<String, String> l() {
		ClientApi clientManage = ClientApi
				.getInstance(activity);
		Map<String, String> params = clientManage
				.getSystemInformation(activity.pageNum, cityId);
		return params;
	}
}
