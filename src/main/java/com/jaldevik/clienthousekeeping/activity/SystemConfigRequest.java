package com.jaldevik.clienthousekeeping.activity;

import java.util.Map;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.api2.AuthHeaderBuilder;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;

/**
 * 系统配置请求 (common/getSystem) for the given system message version.
 */
final class SystemConfigRequest extends ApiRequest {

	final WelcomeActivity activity;
	private final String version;

	SystemConfigRequest(WelcomeActivity activity,
			Response.Listener<String> listener, Response.ErrorListener errorListener,
			String version) {
		super(listener, errorListener);
		this.activity = activity;
		this.version = version;
	}

	@Override
	protected final Map<String, String> getParams() {
		AuthHeaderBuilder.getInstance(activity);
		return AuthHeaderBuilder.getSystemMsg(version);
	}
}
