/*
 * Prompt screen shown when location is off. Its single button checks whether the GPS provider is
 * enabled. If GPS is off it opens the system location settings; if it is on it shows a centered
 * toast. onCreateView inflates the layout and then calls onReload, which wires the button, so the
 * view must exist before onReload runs.
 */
package com.jaldevik.clienthousekeeping.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseFragment;
import com.jaldevik.clienthousekeeping.request.ToastUtils;

/** 
 * 没开启定位的页面
 * 
 */

public final class GpsPromptFragment extends BaseFragment {
	
	private View rootView;

	/**
	 * Underlines the tip text through its Paint flags and routes button clicks to onClick.
	 */
	@Override
	public final void onReload() {
		super.onReload();
		LinearLayout enabledButton = (LinearLayout) rootView.findViewById(R.id.gps_enabled_button);
		TextView tipView= (TextView) rootView.findViewById(R.id.gps_enabled_tip);
		tipView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		enabledButton.setOnClickListener(this);
	}
	
	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.gps_enabled_button:
			// The host activity is used both as the Context for the LocationManager and, by cast,
			// to start the settings screen.
			Context context = getActivity();
			LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			// 判断GPS模块是否开启，如果没有开启则开启
			if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				// The settings activity is started for a result with request code 0, so the host
				// activity's onActivityResult sees it when the user returns.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				((Activity)context).startActivityForResult(intent, 0);
			} else {
				ToastUtils.showCenterToast(context, "GPS已开启");
			}
			break;

		default:
			break;
		}
	}


	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so the root is not attached here; the fragment framework
		// attaches the returned view.
		rootView = inflater.inflate(R.layout.layout_gps_disabled, null);
		onReload();
		return rootView;
	}
	
}
