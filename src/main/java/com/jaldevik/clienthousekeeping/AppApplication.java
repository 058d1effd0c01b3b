/*
 * Holds app-wide state in static fields and offers static helpers that other code calls for login
 * data, behaviour logging, city selection, network checks and closing screens. onCreate runs
 * first: it stores the instance and context the helpers depend on, moves any old file-cached login
 * into ClientPrefs, then starts the map SDK, push registration and RequestManager. Login helpers
 * read through ClientPrefs, saveLog writes a row through AnalyticsInit, and the activity list is
 * filled by addActivity and emptied by exitApp.
 */
package com.jaldevik.clienthousekeeping;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.entity.CityBean;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.CreateOrderBackBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.CityManager;
import com.jaldevik.clienthousekeeping.request.FileCache;
import com.jaldevik.clienthousekeeping.prefs.ClientPrefs;
import com.jaldevik.log.api.AnalyticsInit;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.List;

public class AppApplication extends MyApplication {
	/**
	 * Set in onCreate and replaced by every getInstance call; isNetworkAvailable and the
	 * ClientPrefs and CityManager lookups all use it, so they need onCreate to have run first.
	 */
	private static Context appContext;// 上下文
	private static AppApplication instance;// 为了单例返回
	public static String sessionKey = "";
	public static String phoneNumber;
	public static String sessionId;
	public static String clientId;
	public static String clientToken;
	public static double latitude = 0;
	public static double longitude = 0;
	public static boolean isFirstLaunch = false;
	public static boolean isForeground = false;
	public static boolean isRegistered = false;
	public static boolean isNotified = false;
	public static boolean isUpdating = false;
	public static int pageSize = 1;
	public static Activity datePickerActivity;
	public static Activity nearUserActivity;
	public static CreateOrderBackBean createOrderBack = null;
	// 定位结果（city 去掉末尾的"市"）
	public static String address;
	public static String city;
	public static String district;
	public static String xgPushToken = "";
	public static String requestId;
	public static int notificationIndex = 0;
	// 登录状态、小区、城市有变化，或正在分享
	public static boolean loginChanged = false;
	public static boolean communityChanged = false;
	public static boolean cityChanged = false;
	public static boolean isSharing = false;
	private static List<Activity> activities = new ArrayList<Activity>();

	/**
	 * Returns the shared instance, creating a bare object only if onCreate has not stored one yet;
	 * each call also swaps in the given context for the static helpers.
	 */
	public static synchronized AppApplication getInstance(Context context) {
		if (instance == null) {
			instance = new AppApplication();
		}
		appContext = context;
		return instance;
	}

	// 保存日志
	public static void saveLog(String site) {
		try {
			// Concatenation keeps user a String, and getClientId yields an empty string if reading
			// the prefs throws; any logging exception is swallowed so a failed write never reaches
			// the caller.
			String user = "" + getClientId();
			AnalyticsInit.addLog(appContext, user, site, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/***
	 * 
	 * @return 是否已经登录了
	 */
	public static boolean isLoggedIn() {
		try {
			ClientPrefs.getInstance(appContext);
			String token = ClientPrefs.getToken();
			// Logged in means a non-empty stored token; any exception while reading counts as
			// logged out.
			if (!TextUtils.isEmpty(token)) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static String getToken() {
		try {
			ClientPrefs.getInstance(appContext);
			return ClientPrefs.getToken();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String getClientId() {
		try {
			ClientPrefs.getInstance(appContext);
			return ClientPrefs.getClientId();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return "";
	}

	/**
	 * Returns true in every case, even when clearing the stored client info threw.
	 */
	public static boolean clearLogin() {
		try {
			ClientPrefs.getInstance(appContext);
			ClientPrefs.clearClientInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * 定位到的城市在已缓存的城市列表中时，设为当前城市
	 */
	public static void updateCity(String cityName) {
		CityManager.getInstance(appContext);
		List<CityBean> cities = CityManager.getCityList();
		// A null or unmatched list leaves AppConstants unchanged, and if several entries share the
		// name the last one wins; cityName itself must not be null, since equals is called on it.
		if (cities != null) {
			for (CityBean bean : cities) {
				if (bean != null && cityName.equals(bean.getCityName())) {
					AppConstants.cityName = bean.getCityShortName();
					AppConstants.cityCode = bean.getCityCode();
					AppConstants.cityBean = bean;
				}
			}
		}
	}

	public static boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) appContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, which is reported as
		// unavailable.
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static void addActivity(Activity activity) {
		activities.add(activity);
	}

	public static void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	// 关闭登记过的页面
	public static void exitApp() {
		// Only activities not already finishing are finished; the list is then cleared so a later
		// call does not touch them again.
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Stored before anything else so the static helpers used below, and by later callers, find
		// a context.
		instance = this;
		appContext = this;
		
		// 将旧的登录缓存文件迁移到偏好设置中
		try {
			FileCache.getSharedInstance();
			// The token and client ID from the old file are saved to ClientPrefs, and the file is
			// deleted even when it reads back as null, so migration happens once; clientId stays
			// empty if the nested data is missing, and if an exception occurs before deleteFile
			// the file remains and migration is retried on the next start.
			boolean isExists = FileCache.fileExists(this, "login_register.ser");
			if (isExists) {
				String clientId = "";
				BaseResultBean brb = (BaseResultBean) FileCache.readFile(this, "login_register.ser");
				if (brb != null) {
					String token = brb.getT();
					if (brb.getD() != null && brb.getD().getData() != null) {
						clientId = brb.getD().getData().getClientID();
					}
					ClientInfoBean newInfo = new ClientInfoBean();
					newInfo.setClientID(clientId);
					newInfo.setToken(token);
					ClientPrefs.getInstance(this);
					ClientPrefs.saveClientInfo(newInfo);
				}
				FileCache.deleteFile(this, "login_register.ser");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// 百度地图初始化
		SDKInitializer.initialize(this);
		// 信鸽推送注册，token 由 MessageReceiver 收下
		XGPushManager.registerPush(this);
		RequestManager.getInstance().init(this);
	}
}
