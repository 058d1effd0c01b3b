package com.jaldevik.clienthousekeeping.util;

import android.content.Context;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.constants.AppConstants;

/**
 * 定位结果：当前城市与定位到的地址（location.LocationHelper 写入 AppApplication）
 */
public final class LocationHelper {

	public LocationHelper(Context context) {
	}

	public String getLocation() {
		return AppApplication.address == null ? "" : AppApplication.address;
	}

	public static void showLocation(TextView cityView) {
		cityView.setText(AppConstants.cityName);
	}
}
