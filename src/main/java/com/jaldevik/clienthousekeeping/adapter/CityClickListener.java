/*
 * Handles a tap on a city row. Tapping the city already marked only closes the host Activity.
 * Choosing another city makes it the current city in AppConstants, saves its name and code in
 * CommonPrefs and the whole bean through ObjectStorage, shows a reload toast, sets
 * AppApplication.cityChanged, returns result code 100 and closes.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.app.Activity;
import android.view.View;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.entity.CityBean;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.request.ObjectStorage;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

/**
 * 城市列表点击事件监听器
 */
final class CityClickListener implements View.OnClickListener {
	/**
	 * The position and city are fixed when the row is bound in getView.
	 */
	private final int position;
	private final CityBean city;
	final CityAdapter adapter;

	CityClickListener(CityAdapter adapter, int position, CityBean city) {
		this.adapter = adapter;
		this.position = position;
		this.city = city;
	}

	@Override
	public void onClick(View v) {
		// The adapter's context is cast to Activity; a non-Activity context throws
		// ClassCastException here, which the catch only prints.
		try {
			if (adapter.selected != null && adapter.selected.size() > 0) {
				if (adapter.selected.get(position) == true) {
					((Activity) adapter.context).finish();
				} else {
					AppConstants.cityName = city.getCityShortName(); 
					AppConstants.cityCode = city.getCityCode();
					AppConstants.cityBean = city;
					CommonPrefs.getInstance(adapter.context);
					CommonPrefs.putCommonValue("cityName", city.getCityShortName());
					CommonPrefs.getInstance(adapter.context);
					CommonPrefs.putCommonValue("cityCode", city.getCityCode());
					ObjectStorage.putObject(city, "cityBean", adapter.context);
					ToastUtils.showCenterToast(adapter.context, R.string.reload_info);
					AppApplication.cityChanged = true;
					((Activity) adapter.context).setResult(100);
					((Activity) adapter.context).finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
