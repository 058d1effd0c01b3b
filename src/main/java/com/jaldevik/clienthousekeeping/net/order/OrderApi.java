/*
 * Builds request parameter maps for order and client-request calls: creating, cancelling, choosing
 * an aunt for interview, two forms of client request, and the online-payment callback. Each method
 * fills a JSONObject from its arguments, serializes it and passes it with a module name and a
 * method name to RequestParamBuilder.buildParams. It returns that map, or null after printing the
 * exception if any step throws. All of them read the static sender that getInstance stores, and
 * paymentOnlineOrderCallBack also reads the stored context, so getInstance must be called before
 * any of them.
 */
package com.jaldevik.clienthousekeeping.net.order;

import android.content.Context;

import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.api.RequestParamBuilder;
import com.jaldevik.clienthousekeeping.request.Md5Util;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;

import java.util.Map;

import org.json.JSONObject;

/**
 * 创建订单接口
 */
public final class OrderApi {

	private static OrderApi instance = null;
	private static RequestParamBuilder sender = null;
	/**
	 * Used only for the CommonPrefs lookup in paymentOnlineOrderCallBack.
	 */
	private static Context context = null;

	public synchronized static OrderApi getInstance(Context context) {
		if (context == null) {
			throw new IllegalStateException("Context is needed here");
		}

		if (instance == null) {
			instance = new OrderApi();
		}
		// Stored even when the instance already exists, so the latest caller's context replaces
		// the earlier one.
		OrderApi.context = context;

		sender = RequestParamBuilder.getInstance(context);

		return instance;
	}

	/**
	 * 创建订单
	 * @param arrayStr 阿姨数组 字符串
	 * @param serviceTime 服务时间
	 * @param address 服务地址
	 * @param serviceHour 服务时长
	 * @param description 订单说明
	 * @param receiveReward 有惊喜送阿姨
	 * @param discountID 代金券ID
	 */
	public static Map<String, String> createOrder(String arrayStr,
			long serviceTime, String address, String serviceHour,
			String description, String receiveReward, String discountID) {
		Map<String, String> map = null;
		try {
			JSONObject json = new JSONObject();
			// Android's JSONObject.put removes the key when given a null value, so a null String
			// argument is left out of the body rather than sent as null.
			json.put("aunts", arrayStr);
			json.put("serviceTime", serviceTime);
			json.put("address", address);
			json.put("serviceHour", serviceHour);
			json.put("description", description);
			// verifyString is the MD5 of the current epoch millisecond count written as a decimal
			// string, so it changes from one millisecond to the next.
			json.put("verifyString", Md5Util.md5(System
					.currentTimeMillis() + ""));
			// serviceType is always 1 for orders built here, whatever the arguments.
			json.put("serviceType", 1);
			json.put("receiveReward", receiveReward);
			json.put("discountID", discountID);

			map = sender.buildParams("order", "createOrder", json.toString());
			map.toString();
			boolean debug = AppConstants.debug;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return map;
	}

	/**
	 * 选定阿姨 面试订单
	 * @param anticipateStatus 客户选择阿姨状态標記
	 * @param auntID 阿姨ID
	 * @param requestID 需求id
	 */
	public static Map<String, String> selectAuntInterview(int anticipateStatus,
			String auntID, String requestID) {
		Map<String, String> map = null;
		try {
			JSONObject json = new JSONObject();
			json.put("anticipateStatus", anticipateStatus);
			json.put("auntID", auntID);
			json.put("requestID", requestID);

			map = sender.buildParams("client", "clientSelectAuntInterview",
					json.toString());
			map.toString();
			boolean debug = AppConstants.debug;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return map;
	}

	/**
	 * 取消订单
	 * @param orderID 订单id
	 */
	public static Map<String, String> cancelOrder(String orderID) {
		Map<String, String> map = null;
		try {
			JSONObject json = new JSONObject();
			json.put("orderID", orderID);

			map = sender.buildParams("order", "cancelOrder", json.toString());
			map.toString();
			boolean debug = AppConstants.debug;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return map;
	}

	/**
	 * 添加客户需求(普通类)
	 * @param demand 需求类型
	 * @param requirementDetail 需求的详细设置
	 * @param language 语言
	 * @param name 姓名
	 * @param mobile 手机号
	 * @param address 服务地址
	 */
	public static Map<String, String> addClientRequest(String demand,
			String requirementDetail, String language, String name,
			String mobile, String address) {
		Map<String, String> map = null;
		try {
			JSONObject json = new JSONObject();
			json.put("demand", demand);
			json.put("requirementDetail", requirementDetail);
			json.put("language", language);
			json.put("name", name);
			json.put("mobile", mobile);
			json.put("address", address);

			// Same server method as addDetailedClientRequest, but this form sends language and
			// none of the aunt-specific fields.
			map = sender.buildParams("client", "addClientRequest", json.toString());
			map.toString();
			boolean debug = AppConstants.debug;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return map;
	}

	/**
	 * 添加客户需求(阿姨类)
	 * @param demand 需求类型
	 * @param requirementDetail 需求的详细设置
	 * @param name 姓名
	 * @param mobile 手机号
	 * @param address 服务地址
	 * @param ageRange_start 年龄范围开始年龄
	 * @param ageRange_end 年龄范围结束年龄
	 * @param expectPrice 期望价格
	 * @param preProductionTime 预产期时间
	 * @param requestChildType 需求的类型
	 * @param livingFlag 住家通勤
	 * @param preNatalNum 籍贯
	 * @param bsStartTime 服务时间段
	 * @param flag 证书
	 */
	public static Map<String, String> addDetailedClientRequest(String demand,
			String requirementDetail, String name, String mobile,String address,
			String ageRange_start, String ageRange_end, 
			String expectPrice, String preProductionTime, String requestChildType,
			String livingFlag, String preNatalNum, String bsStartTime, String flag) {
		Map<String, String> map = null;
		try {
			JSONObject json = new JSONObject();
			json.put("demand", demand);
			json.put("requirementDetail", requirementDetail);
			json.put("name", name);
			json.put("mobile", mobile);
			json.put("address",address);
			json.put("ageRange_start", ageRange_start);
			json.put("ageRange_end", ageRange_end);
			// From here, several JSON keys differ from the parameter names: bsStartTime goes out
			// as serviceTimeSlot, livingFlag as stayHome, preNatalNum as placeOfBirth and flag as
			// license.
			json.put("serviceTimeSlot", bsStartTime);// 保姆 时间段
			json.put("expectPrice", expectPrice);// 工资范围
			json.put("preProductionTime", preProductionTime);
			json.put("requestChildType", requestChildType);
			json.put("stayHome", livingFlag);// 住家通勤
			json.put("placeOfBirth", preNatalNum);
			json.put("license", flag);// 保姆要求有无证书
			
			map = sender.buildParams("client", "addClientRequest", json.toString());
			map.toString();
			map.toString();
			boolean debug = AppConstants.debug;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return map;
	}
	
	/**
	 * 在线支付完毕后的回调
	 */
	public static Map<String, String> paymentOnlineOrderCallBack() {
		Map<String, String> map = null;
		try {
			JSONObject json = new JSONObject();
			// The CommonPrefs instance is requested with the stored context before the static
			// getCommonValue read, and its return value is not kept.
			CommonPrefs.getInstance(context);
			// The order ID comes from the createOrderID preference rather than from an argument;
			// if none is stored, the default empty string is sent.
			json.put("orderID", CommonPrefs.getCommonValue("createOrderID", ""));
			map = sender.buildParams("order", "paymentOnlineOrderCallBack", json.toString());
			map.toString();
			boolean debug = AppConstants.debug;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return map;
	}
}
