/*
 * Builds the parameter map for the client module's getServiceExtendClass call. It takes no
 * arguments, so the body it passes is a serialized empty JSON object. The static sender comes from
 * getInstance, which must run first; any exception is printed and the result is null.
 */
package com.jaldevik.clienthousekeeping.net.order;

import android.content.Context;

import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.api.RequestParamBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 服务拓展用到的接口
 */
public final class ServiceExtendApi {

	private static ServiceExtendApi instance = null;
    private static RequestParamBuilder sender = null;

	public synchronized static ServiceExtendApi getInstance(Context context) {
		if (context == null) {
			throw new IllegalStateException("Context is needed here");
		}

		if (instance == null) {
			instance = new ServiceExtendApi();
		}

		sender = RequestParamBuilder.getInstance(context);

		return instance;
	}

	/**
	 * 获取服务拓展列表
	 */
	public static Map<String, String> getServiceExtendClass() {
		Map<String, String> map = null;
		try {
			JSONObject json = new JSONObject();

			map = sender.buildParams("client", "getServiceExtendClass",
					json.toString());
			map.toString();
			boolean debug = AppConstants.debug;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return map;
	}
}
