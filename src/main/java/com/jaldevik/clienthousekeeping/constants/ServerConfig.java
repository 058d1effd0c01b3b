/*
 * Chooses server addresses by a numeric type: the API base, the API path built on it, and the
 * WeChat and Alipay payment callback addresses. Each lookup falls back to a default address for
 * unknown types. setPathType keeps a path-type switch in memory and saves it to the common
 * preferences.
 */
package com.jaldevik.clienthousekeeping.constants;

import android.content.Context;

import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;

public final class ServerConfig {
	/**
	 * Holds 1 for enabled and -1 for disabled; once some other code sets it above 1, setPathType
	 * leaves it untouched.
	 */
	public static int pathType = 1;
	public static int mPathType = -1;

	/**
	 * Every returned base address ends with "/", so that getApiUrl can append "app/". The system
	 * property server.base, when set, is the address for every type.
	 */
	public static String getServerUrl(int type) {
		String url = System.getProperty("server.base");
		if (url != null) {
			return url;
		}
		switch (type) {
		case 1:
			url = "http://203.0.113.10/demoApi/";
			break;
		case 2:
			url = "http://203.0.113.20/demoApi/";
			break;
		case 3:
			url = "http://staging.demo.example:81/";
			break;
		default:
			url = "http://203.0.113.30/demoApi/";
			break;
		}
		return url;
	}

	public static void setPathType(Context context, boolean enable) {
		// Values above 1 lock the field: with pathType 2, setPathType(ctx, false) returns without
		// changing or saving anything.
		if (pathType > 1)
			return;
		pathType = enable ? 1 : -1;
		if (context != null) {
			// getInstance(context) runs before the static putCommonValue call, which takes no
			// context of its own.
			CommonPrefs.getInstance(context);
			CommonPrefs.putCommonValue("pathType", pathType);
		}
	}

	public static String getApiUrl(int type) {
		// When server.base is set, "app/" is appended to that value directly, so the property
		// needs its own trailing "/".
		return getServerUrl(type) + "app/";
	}

	/**
	 * 微信支付回调地址
	 */
	public static String getWxNotifyUrl(int type) {
		String url = "";
		// Types 2 and 3 both map to the same address, and type 1 gives the same address as the
		// default.
		switch (type) {
		case 1:
			url = "http://m.demo.example/pay/wxpay/notifyUrlProcess.php";
			break;
		case 2:
			url = "http://mtest.demo.example/pay/wxpay/notifyUrlProcess.php";
			break;
		case 3:
			url = "http://mtest.demo.example/pay/wxpay/notifyUrlProcess.php";
			break;
		default:
			url = "http://m.demo.example/pay/wxpay/notifyUrlProcess.php";
			break;
		}
		return url;
	}

	/**
	 * 支付宝支付回调地址
	 */
	public static String getAlipayNotifyUrl(int type) {
		String url = "";
		// Unlike the WeChat lookup, type 3 gets its own address here, distinct from type 2.
		switch (type) {

		case 1:
			url = "http://m.demo.example/pay/alipay/notifyUrlProcess.php";
			break;
		case 2:
			url = "http://mtest.demo.example/pay/alipay/notifyUrlProcess.php";
			break;
		case 3:
			url = "http://staging.demo.example/app/pay/alipay/notifyUrlProcess.php";
			break;
		default:
			url = "http://m.demo.example/pay/alipay/notifyUrlProcess.php";
			break;
		}
		return url;
	}
}
