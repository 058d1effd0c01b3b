package com.jaldevik.clienthousekeeping;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.jaldevik.clienthousekeeping.activity.DatePickerActivity;
import com.jaldevik.clienthousekeeping.activity.NearUserActivity;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.CreateOrderBackBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.FileCache;
import com.jaldevik.clienthousekeeping.prefs.ClientPrefs;
import com.jaldevik.log.api.AnalyticsInit;

public class AppApplication extends Application {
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
	public static DatePickerActivity datePickerActivity;
	public static NearUserActivity nearUserActivity;
	public static CreateOrderBackBean createOrderBack = null;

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

	public static boolean clearLogin() {
		try {
			ClientPrefs.getInstance(appContext);
			ClientPrefs.clearClientInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		// 将旧的登录缓存文件迁移到偏好设置中
		try {
			FileCache.getSharedInstance();
			boolean isExists = FileCache.fileExists(this, "login_register.ser");
			if (isExists) {
				String clientId = "";
				Object object = FileCache.readFile(this, "login_register.ser");
				BaseResultBean brb = (BaseResultBean) object;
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
		RequestManager.getInstance().init(this);
	}
}
