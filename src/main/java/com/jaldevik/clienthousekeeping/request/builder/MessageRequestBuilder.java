package com.jaldevik.clienthousekeeping.request.builder;

import android.content.Context;

import com.jaldevik.clienthousekeeping.api.RequestParamBuilder;
import com.jaldevik.clienthousekeeping.api2.AuthHeaderBuilder;
import com.jaldevik.clienthousekeeping.network.ClientApi;

import java.util.Map;

import org.json.JSONObject;

/**
 * 旧页面的客户、消息和签约阿姨参数。客户信息、付款记录、消息和个人资料用现用的接口；签约阿姨的信息、
 * 申请和工资设置没有现用接口，在这里组参。
 */
public final class MessageRequestBuilder {

	public MessageRequestBuilder(Context context) {
		ClientApi.getInstance(context);
		AuthHeaderBuilder.getInstance(context);
	}

	/** 客户信息（余额） */
	public Map<String, String> build() {
		return ClientApi.getClientInfo();
	}

	/** 支付宝付款后的付款记录 */
	public Map<String, String> buildPayRecord(int amount, int count, String remark, String name, int payMethod) {
		return AuthHeaderBuilder.payWithType23(String.valueOf(amount));
	}

	/** 消息通知（与阿姨的留言） */
	public Map<String, String> buildMessageListParams(int page) {
		return ClientApi.getClientConsultList(page, 0);
	}

	/** 我的消息 */
	public Map<String, String> buildMessageParams() {
		return ClientApi.getPushMessages(1, 0);
	}

	/** 完善个人信息；code 不在现用接口里 */
	public Map<String, String> buildUserInfoParams(String name, String gender, String code) {
		return ClientApi.updateClientBasicInfo(name, gender);
	}

	/** 签约阿姨的信息 */
	public Map<String, String> buildAuntInfoParams() {
		return RequestParamBuilder.buildParams("client", "getMyAunt", "");
	}

	/** 申请签约阿姨 */
	public Map<String, String> buildAddAuntParams() {
		return RequestParamBuilder.buildParams("client", "applyMyAunt", "");
	}

	/** 设置阿姨的工资和每月的发薪日 */
	public Map<String, String> buildUpdateSalaryParams(String auntId, String salaryDate, String salary) {
		Map<String, String> map = null;
		try {
			JSONObject json = new JSONObject();
			json.put("auntxID", auntId);
			json.put("salaryDate", salaryDate);
			json.put("salary", salary);
			map = RequestParamBuilder.buildParams("client", "setMyAuntSalary", json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}
}
