package com.jaldevik.clienthousekeeping.request;

import android.content.Context;

import com.jaldevik.clienthousekeeping.entity.AssessContentBean;
import com.jaldevik.clienthousekeeping.entity.SystemInfoBean;

import java.util.List;

/**
 * 系统信息（SystemInfoStorage 保存的 SystemInfoBean）的内存缓存
 */
public final class AssessDataCache {
	private static AssessDataCache instance;
	private static SystemInfoBean systemInfo;

	private AssessDataCache() {
	}

	/**
	 * 缓存为空时从本地存储读取
	 */
	public static synchronized AssessDataCache getInstance(Context context) {
		if (instance == null) {
			instance = new AssessDataCache();
		}
		if (systemInfo == null) {
			SystemInfoStorage.getInstance(context);
			systemInfo = (SystemInfoBean) SystemInfoStorage.loadSystemInfo();
		}
		return instance;
	}

	public static void clear() {
		systemInfo = null;
	}

	public static SystemInfoBean getSystemInfo() {
		return systemInfo;
	}

	public static List<AssessContentBean> getGoodComments() {
		return systemInfo == null ? null : systemInfo.getGoodComment();
	}

	public static List<AssessContentBean> getBadComments() {
		return systemInfo == null ? null : systemInfo.getBadComment();
	}

	/**
	 * 每小时单价，没有时为0
	 */
	public static double getUnitPrice() {
		try {
			return Double.parseDouble(systemInfo.getPricePerHour());
		} catch (Exception e) {
			return 0;
		}
	}

	public static String getShareUrl() {
		return systemInfo == null ? "" : systemInfo.getDownloadUrl();
	}

	public static String getShareContent() {
		return systemInfo == null ? "" : systemInfo.getRedPacketShareSlogan();
	}
}
