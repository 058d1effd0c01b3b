/*
 * Reads and writes arbitrary keys in a shared SharedPreferences file through SharedPrefsBase,
 * using the context that getInstance last stored; getInstance must therefore run before either
 * accessor.
 */
package com.jaldevik.clienthousekeeping.prefs;

import android.content.Context;

/**
 * 公用缓存
 */
public final class CommonPrefs extends SharedPrefsBase{

	private static CommonPrefs instance;
	private static Context context;

	private CommonPrefs() {
	}
	
	public static synchronized CommonPrefs getInstance(Context context) {
		if (instance == null) {
			instance = new CommonPrefs();
		}
		CommonPrefs.context = context;
		return instance;
	}
	
	/**
	 * put cache
	 */
	public static void putCommonValue(String key, Object value) {
		// A null value writes nothing.
		SharedPrefsBase.putValue(context, "jz51_client", key, value);
	}

	/**
	 * get cache
	 */
	public static Object getCommonValue(String key, Object defValue) {
		return SharedPrefsBase.getValue(context, "jz51_client", key, defValue);
	}
	
}
