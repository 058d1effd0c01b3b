package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.clienthousekeeping.net.order.ServiceExtendApi;

import java.util.Map;

/**
 * Request whose parameters ask for the service extension categories.
 */
final class LifeServiceRequest extends
		com.android.volley.toolbox.y {

	final LifeServiceActivity activity;

	LifeServiceRequest(LifeServiceActivity activity,
			x paramx, w paramw) {
		super(paramx, paramw);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> l() {
		ServiceExtendApi serviceExtendManage = ServiceExtendApi.getInstance(activity);
		Map<String, String> localHashMap = serviceExtendManage.getServiceExtendClass();
		return localHashMap;
	}
}
