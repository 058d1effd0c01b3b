/*
 * Builds request parameters for one aunt's recommendation list. getInstance must get a non-null
 * context, which it passes to RequestParamBuilder. fetchRecommendList then wraps the aunt ID in
 * JSON for bean aunt, action getRecommendList.
 */
package com.jaldevik.clienthousekeeping.api.aunt;

import android.content.Context;

import com.jaldevik.clienthousekeeping.api.RequestParamBuilder;
import com.jaldevik.clienthousekeeping.constants.AppConstants;

import java.util.Map;

import org.json.JSONObject;

/**
 * AuntRecommend api.
 */
public final class AuntRecommendApi {
	private static AuntRecommendApi instance;
	private static RequestParamBuilder paramBuilder;

	public static synchronized AuntRecommendApi getInstance(Context context) {
		if (null != context) {
			if (instance == null) {
				instance = new AuntRecommendApi();
			}
			paramBuilder = RequestParamBuilder.getInstance(context);
			return instance;
		} else {
			throw new IllegalStateException("Context is needed here");
		}
	}

	public static Map<String, String> fetchRecommendList(String auntIdStr) {
		// Null is returned when building fails, including when buildParams itself returns null.
		Map<String, String> map = null;
		try {
			JSONObject param = new JSONObject();
			param.put("auntID", auntIdStr);
			map = paramBuilder.buildParams("aunt", "getRecommendList",
					param.toString());
			map.toString();
			boolean enabled = AppConstants.debug;
		} catch (Exception e) {
			e.printStackTrace();
			map = null;
		}
		return map;
	}
}
