/*
 * Turns a paged aunt-info query into request parameters. getInstance checks the context and passes
 * it to RequestParamBuilder. fetchAuntInfo then packs the paging and filter values into JSON for
 * bean aunt, action getAuntInfo.
 */
package com.jaldevik.clienthousekeeping.api.aunt;

import android.content.Context;

import com.jaldevik.clienthousekeeping.api.RequestParamBuilder;
import com.jaldevik.clienthousekeeping.constants.AppConstants;

import java.util.Map;

import org.json.JSONObject;

/**
 * Aunt info api.
 */
public final class AuntInfoApi {
	private static AuntInfoApi instance;
	private static RequestParamBuilder paramBuilder;

	/**
	 * Synchronized so concurrent first calls create a single instance; a null context throws
	 * instead of being handed to the builder.
	 */
	public static synchronized AuntInfoApi getInstance(Context context) {
		if (null != context) {
			if (instance == null) {
				instance = new AuntInfoApi();
			}
			paramBuilder = RequestParamBuilder.getInstance(context);
			return instance;
		} else {
			throw new IllegalStateException("Context is needed here");
		}
	}

	public static Map<String, String> fetchAuntInfo(int nowPage,
			String auntIdStr, String ccId) {
		// Any failure, including a null map from buildParams, ends in a null result.
		Map<String, String> map = null;
		try {
			JSONObject param = new JSONObject();
			param.put("nowPage", nowPage);
			param.put("auntID", auntIdStr);
			// Page size is fixed at 20; only nowPage changes between calls.
			param.put("perPage", 20);
			param.put("communityID", ccId);
			map = paramBuilder.buildParams("aunt", "getAuntInfo",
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
