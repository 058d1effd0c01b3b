package com.jaldevik.clienthousekeeping.api.params;

import android.content.Context;

import com.jaldevik.clienthousekeeping.api.RequestParamBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 旧页面的阿姨参数：按条件分页的阿姨列表、阿姨的评价、阿姨简历（没有现用接口）
 */
public final class RequestParamsBuilder {

	public RequestParamsBuilder(Context context) {
		RequestParamBuilder.getInstance(context);
	}

	/** 按籍贯、年龄段、经验筛选的阿姨，每页 10 个 */
	public Map<String, String> buildAuntListParams(String province, String age, String experience, int page) {
		JSONObject json = new JSONObject();
		try {
			json.put("province", province == null ? "" : province);
			json.put("age", age == null ? "" : age);
			json.put("experience", experience == null ? "" : experience);
			json.put("nowPage", page);
			json.put("perPage", 10);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RequestParamBuilder.buildParams("aunt", "getAuntList", json.toString());
	}

	/** 阿姨的评价，filter 0 为全部 */
	public Map<String, String> buildEvaluateParams(String auntId, int filter, int page) {
		JSONObject json = new JSONObject();
		try {
			json.put("auntID", auntId);
			json.put("filter", filter);
			json.put("nowPage", page);
			json.put("perPage", 10);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RequestParamBuilder.buildParams("aunt", "getAuntEvaluate", json.toString());
	}

	/** 阿姨简历 */
	public Map<String, String> buildResumeParams(String auntId) {
		JSONObject json = new JSONObject();
		try {
			json.put("auntID", auntId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RequestParamBuilder.buildParams("aunt", "getAuntResume", json.toString());
	}
}
