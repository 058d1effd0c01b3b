/*
 * Builds the form fields sent with each API call: fixed client, device, location and version
 * values plus a JSON envelope "p" naming the target bean and action. getInstance must run before
 * buildParams, because buildParams reads the context and application that getInstance stores in
 * static fields. Each getInstance call replaces them with the latest context.
 */
package com.jaldevik.clienthousekeeping.api;

import android.content.Context;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.request.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Request params builder.
 */
public final class RequestParamBuilder {
	private static RequestParamBuilder instance;
	private static Context context;
	private static AppApplication app;

	private RequestParamBuilder() {
	}

	public static RequestParamBuilder getInstance(Context context) {
		if (instance == null) {
			instance = new RequestParamBuilder();
		}
		RequestParamBuilder.context = context;
		app = AppApplication.getInstance(context);
		return instance;
	}

	public static Map<String, String> buildParams(String bean, String action,
			String param) {
		// Returns null instead of a partial map if any lookup or JSON step throws, so callers must
		// check for null.
		Map<String, String> map = null;
		try {
			map = new HashMap<String, String>();
			map.put("u", "c" + AppApplication.getClientId());
			map.put("i", AppUtils.getDeviceId(context));
			map.put("t", app.getToken());
			map.put("ch", AppUtils.getInstallChannel(context));
			map.put("lng", String.valueOf(AppApplication.longitude));
			map.put("lat", String.valueOf(AppApplication.latitude));
			map.put("cityCode", AppConstants.cityCode);
			map.put("cityName", AppConstants.cityName);
			map.put("os", "Android");
			map.put("m", AppUtils.getAccountCode(context));
			map.put("v", "C." + AppUtils.getVersionName(context));
			JSONObject p = new JSONObject();
			p.put("bean", bean);
			p.put("action", action);
			// param is stored as a string, so inside p it appears as an escaped JSON string rather
			// than a nested object.
			p.put("param", param);
			// Seconds by integer division: 12345678 ms becomes 12345.
			p.put("time", System.currentTimeMillis() / 1000);
			map.put("p", p.toString());
		} catch (Exception e) {
			e.printStackTrace();
			map = null;
		}
		return map;
	}
}
