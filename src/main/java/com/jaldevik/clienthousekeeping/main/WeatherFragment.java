package com.jaldevik.clienthousekeeping.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseFragment;
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.entity.SystemInfoBean;
import com.jaldevik.clienthousekeeping.request.SystemInfoStorage;

/**
 * 未登录首页：显示系统配置里的首页标语，没有时显示默认欢迎语
 */
public final class WeatherFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		tag = "WeatherFragment";
		View rootView = inflater.inflate(R.layout.fragment_weather, container, false);
		SystemInfoStorage.getInstance(getActivity());
		SystemInfoBean info = (SystemInfoBean) SystemInfoStorage.loadSystemInfo();
		String tip = AppConstants.welcomeText;
		if (info != null && !TextUtils.isEmpty(info.getHomeSlogan())) {
			tip = info.getHomeSlogan();
		}
		((TextView) rootView.findViewById(R.id.tv_unlogin_main_tip)).setText(tip);
		return rootView;
	}
}
