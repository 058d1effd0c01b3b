package com.jaldevik.clienthousekeeping.request;

import android.content.Context;

/**
 * 启动初始化：采集已安装的同类应用并上报
 */
public final class AppInitializer {

	public static void init(Context context) {
		AppUtils.reportInstalledApps(context);
	}
}
