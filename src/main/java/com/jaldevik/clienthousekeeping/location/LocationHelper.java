/*
 * Drives a Baidu LocationClient and copies each fix into static fields of AppApplication. Callers
 * get the instance, optionally with a Handler to notify, then call start, which registers this
 * object as listener and starts the client. onReceiveLocation updates the shared location fields.
 * For a fix with positive latitude it also sets the server path type, reports the city and stops
 * the client. Each getInstance call creates a new LocationClient and overwrites the shared
 * context, so start and stop act on the client from the latest call.
 */
package com.jaldevik.clienthousekeeping.location;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.constants.ServerConfig;
import com.jaldevik.clienthousekeeping.request.RequestHelper;

/**
 * Location helper.
 */
public final class LocationHelper implements BDLocationListener {
	private static LocationHelper instance;
	private static LocationClient locationClient;
	private static Context context;
	private static Handler callbackHandler;

	public static synchronized LocationHelper getInstance(Context context) {
		if (null == instance) {
			instance = new LocationHelper();
		}
		LocationHelper.context = context;
		// A new client on every call; an earlier client is no longer reachable through this class.
		locationClient = new LocationClient(context);
		return instance;
	}

	public static synchronized LocationHelper getInstanceWithCallback(
			Context context, Handler callbackHandler) {
		if (null == instance) {
			instance = new LocationHelper();
		}
		// The handler receives at most one message, because onReceiveLocation clears it after
		// sending.
		LocationHelper.callbackHandler = callbackHandler;
		LocationHelper.context = context;
		locationClient = new LocationClient(context);
		return instance;
	}

	/**
	 * Requires locationClient to be set. onReceiveLocation sets it to null after a
	 * positive-latitude fix, so call getInstance again before stop or start after that.
	 */
	public static void stop() {
		locationClient.stop();
	}

	public final void start() {
		locationClient.registerLocationListener(this);
		LocationClientOption locOption = new LocationClientOption();

		locOption.setLocationMode(LocationMode.Hight_Accuracy);
		locOption.setOpenGps(true);
		locOption.setCoorType("bd09ll");
		locOption.setScanSpan(100000);
		locOption.setIsNeedAddress(true);
		locationClient.setLocOption(locOption);
		locationClient.start();
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		try {
			if (location != null) {
				AppApplication.latitude = location.getLatitude();
				AppApplication.longitude = location.getLongitude();
				AppApplication.address = location.getAddrStr();
				AppApplication.city = location.getCity();
				AppApplication.district = location.getDistrict();
				// Drops the last character of a city name longer than one character, so "ABC" is
				// stored as "AB". The untrimmed location.getCity() value is what gets reported
				// below.
				if (!TextUtils.isEmpty(AppApplication.city) && AppApplication.city.length() > 1) {
					AppApplication.city = AppApplication.city.substring(0,
							AppApplication.city.length() - 1);
				}
				// Only a positive latitude counts as a usable fix. Otherwise the shared fields are
				// still updated, but the client keeps running.
				if (location.getLatitude() > 0) {
					// The path type flag is true only when the reported city equals
					// AppConstants.cityFullName exactly.
					ServerConfig.setPathType(context,
							location.getCity().equals(AppConstants.cityFullName));
					RequestHelper.reportUserCity(context,
							location.getCity());
					AppApplication.getInstance(context);
					AppApplication.updateCity(location.getCity());

					// Stopping and dropping the client ends updates after the first usable fix.
					if (null != locationClient
							&& locationClient.isStarted()) {
						locationClient.stop();
						locationClient = null;
					}
				}
				// Posts the address string with what set to 100, then clears the handler so later
				// fixes send nothing.
				if (callbackHandler != null) {
					Message msg = new Message();
					msg.what = 100;
					msg.obj = location.getAddrStr();
					callbackHandler.sendMessage(msg);
					callbackHandler = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
