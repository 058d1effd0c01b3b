/*
 * Asks the user to confirm a city switch, using title, message and button texts supplied by the
 * caller. On confirm it copies the city into AppConstants and looks up the matching record in
 * CityManager's list. It then saves the name, code and record to preferences and object storage,
 * and sends message 1 to the caller's handler. setCityCode must be called before confirm is
 * pressed, since the lookup compares against that code.
 */
package com.jaldevik.clienthousekeeping.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.entity.CityBean;
import com.jaldevik.clienthousekeeping.request.CityManager;
import com.jaldevik.clienthousekeeping.request.ObjectStorage;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;

import java.util.List;

/**
 * 城市切换确认对话框
 */
public class CityConfirmDialog extends Dialog implements View.OnClickListener {
	private Context context;
	private String title;
	private String message;
	private String normalBtn;
	private String confirmBtn;
	private Handler handler;
	private String cityCode;
	private CityBean cityBean;

	public CityConfirmDialog(Context context, String title, String message,
			String normalBtn, String confirmBtn, Handler handler) {
		super(context, R.style.CustomDialog);
		this.context = context;
		this.title = title;
		this.message = message;
		this.normalBtn = normalBtn;
		this.confirmBtn = confirmBtn;
		this.handler = handler;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnLeft:
			dismiss();
			break;
		case R.id.btnRight:
			// The name comes from AppApplication.city while the code comes from setCityCode, so
			// the two must describe the same city.
			AppConstants.cityName = AppApplication.city;
			AppConstants.cityCode = cityCode;
			// The city's record is the one with this code in the cached city list.
			CityManager.getInstance(context);
			List<CityBean> cities = CityManager.getCityList();
			if (cities != null) {
				// The loop does not stop at a match, so with duplicate codes the last match wins.
				// With no match, cityBean keeps its earlier value, which is null on first use.
				for (CityBean city : cities) {
					if (city != null && cityCode.equals(city.getCityCode())) {
						cityBean = city;
					}
				}
			}
			AppConstants.cityBean =  cityBean;
			CommonPrefs.getInstance(context).putCommonValue("cityName", AppConstants.cityName);
            CommonPrefs.getInstance(context).putCommonValue("cityCode", AppConstants.cityCode);
            ObjectStorage.putObject(cityBean, "cityBean", context);
			// what = 1 is the signal the caller's handler receives once the new city is stored; it
			// is sent before the dialog is dismissed.
			Message msg = new Message();
			msg.what = 1;
			handler.sendMessage(msg);
			dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_city_confirm);
		setCanceledOnTouchOutside(false);
		TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
		TextView tvMessage = (TextView) findViewById(R.id.tvMessage);
		TextView btnNormal = (TextView) findViewById(R.id.btnLeft);
		TextView btnConfirm = (TextView) findViewById(R.id.btnRight);

		tvTitle.setText(title);
		tvMessage.setText(message);
		btnNormal.setText(normalBtn);
		btnConfirm.setText(confirmBtn);

		btnNormal.setOnClickListener(this);
		btnConfirm.setOnClickListener(this);
	}

}
