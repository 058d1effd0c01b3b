/*
 * Reads and writes one object in the cache file system_info.ser through the FileCache helpers,
 * using the context stored by getInstance. getInstance must be called before either static method.
 */
package com.jaldevik.clienthousekeeping.request;

import android.content.Context;

/**
 * 系统信息的本地存储
 * 
 */
public final class SystemInfoStorage extends FileCache {
	private static SystemInfoStorage instance = null;
	private static Context appContext;

	private SystemInfoStorage() {
	}

	public static synchronized SystemInfoStorage getInstance(Context context) {
		if (instance == null)
			instance = new SystemInfoStorage();
		appContext = context;

		return instance;
	}

	/**
	 * Reads the system information from disk.
	 */
	public static Object loadSystemInfo() {

		Object systemInfo = null;
		try {
			// Any exception from reading is printed, and null is returned.
			systemInfo = FileCache.readFile(appContext,
					"system_info.ser");
		} catch (Exception ex) {
			ex.toString();
			ex.printStackTrace();
		}

		return systemInfo;
	}

	/**
	 * Saves the system information to disk memory.
	 * 
	 * @param systemInfo
	 *            SystemInfo instance to save
	 */
	public static boolean saveSystemInfo(Object systemInfo) {
		boolean status = false;
		try {
			writeFile(appContext, systemInfo,
					"system_info.ser");
			// Reached only when writeFile returned without throwing, so true means the write
			// finished.
			status = true;
		} catch (Exception ex) {
			ex.toString();
			ex.printStackTrace();
		}

		return status;
	}
}
