package com.jaldevik.clienthousekeeping.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.entity.SecondDBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.MapParamsRequest;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 旧页面的请求回调：参数经 network2.RequestManager 提交，接口返回的 {result, msg, data} 读成旧页面解析的
 * BaseResultBean：d.object 是成功时按 type 解析的 data，d.data 带 msg（errorMsg）、result（status）
 * 以及 data 为对象时它的字段。请求失败交给 onFailure。
 */
public abstract class ResultCallback implements Response.Listener<String>, Response.ErrorListener {

	private final Type type;

	protected ResultCallback(Type type) {
		this.type = type;
	}

	/** tag 用于 RequestManager.cancelRequest */
	public final void send(Object tag, Map<String, String> params) {
		RequestManager.getInstance().sendRequest(false, tag, new MapParamsRequest(this, this, params));
	}

	@Override
	public final void onResponse(String response) {
		onResult(parse(response));
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		onFailure();
	}

	protected abstract void onResult(BaseResultBean bean);

	protected abstract void onFailure();

	private BaseResultBean parse(String response) {
		try {
			Gson gson = new Gson();
			JsonObject answer = JsonParser.parseString(response).getAsJsonObject();
			BaseResultBean bean = new BaseResultBean();
			bean.setResult(answer.get("result").getAsString());
			JsonElement data = answer.get("data");
			JsonObject fields = data != null && data.isJsonObject() ? data.getAsJsonObject().deepCopy() : new JsonObject();
			fields.add("errorMsg", answer.get("msg"));
			fields.addProperty("status", bean.getResult());
			SecondDBean d = new SecondDBean();
			try {
				d.setData(gson.fromJson(fields, SecondDBean.DataBean.class));
			} catch (RuntimeException e) {
				JsonObject status = new JsonObject();
				status.add("errorMsg", answer.get("msg"));
				status.addProperty("status", bean.getResult());
				d.setData(gson.fromJson(status, SecondDBean.DataBean.class));
			}
			if (bean.isSuccessful() && type != null && data != null) {
				try {
					d.setObject(gson.fromJson(data, type));
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			bean.setD(d);
			return bean;
		} catch (RuntimeException e) {
			e.printStackTrace();
			return null;
		}
	}
}
