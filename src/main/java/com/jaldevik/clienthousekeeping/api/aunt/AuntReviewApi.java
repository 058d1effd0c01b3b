/*
 * Builds request parameters for the aunt reviews query. It keeps the getInstance-then-fetch order
 * of the other aunt builders, so RequestParamBuilder has a context before buildParams runs.
 */
package com.jaldevik.clienthousekeeping.api.aunt;

import android.content.Context;

import com.jaldevik.clienthousekeeping.api.RequestParamBuilder;
import com.jaldevik.clienthousekeeping.constants.AppConstants;

import java.util.Map;

import org.json.JSONObject;

/**
 * AuntReview api.
 */
public final class AuntReviewApi {
	private static AuntReviewApi instance;
	private static RequestParamBuilder paramBuilder;

	public static synchronized AuntReviewApi getInstance(Context context) {
		if (null != context) {
			if (instance == null) {
				instance = new AuntReviewApi();
			}
			paramBuilder = RequestParamBuilder.getInstance(context);
			return instance;
		} else {
			throw new IllegalStateException("Context is needed here");
		}
	}

	public static Map<String, String> fetchReviews() {
		// Null signals failure, including a null map from buildParams.
		Map<String, String> map = null;
		try {
			// No filters are sent: param is always the empty object {}.
			JSONObject param = new JSONObject();
			map = paramBuilder.buildParams("aunt", "getReviewsInfo",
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
