package com.jaldevik.clienthousekeeping.activity;

import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

/**
 * Request whose parameters ask for the client's latest service address.
 */
final class NannySimpleRequest extends
		com.android.volley.toolbox.y {

	final NannyOrderActivity activity;

	NannySimpleRequest(NannyOrderActivity activity,
			x paramx,
			w paramw) {
		super(paramx, paramw);
		this.activity = activity;
	}

	@Override
	protected final Map<String, String> l() {
		ClientApi clientManage = ClientApi
				.getInstance(activity);
		Map<String, String> params = clientManage
				.getLatestServiceAddress();
		return params;
	}
}
