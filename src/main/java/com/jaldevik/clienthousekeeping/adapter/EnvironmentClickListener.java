/*
 * Applies a tapped environment option. A new choice sets ServerConfig.pathType to position + 1 and
 * sets result code 10000. In either case it saves pathType, clears the stored communityID,
 * finishes the Activity and then calls AppApplication.exitApp.
 */
package com.jaldevik.clienthousekeeping.adapter;

import android.app.Activity;
import android.view.View;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.constants.ServerConfig;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;

/**
 * 环境设置点击事件监听器
 */
final class EnvironmentClickListener implements View.OnClickListener {
	private final int position;
	final EnvironmentAdapter adapter;

	EnvironmentClickListener(EnvironmentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Tapping the current option skips the result code but still saves and exits.
		if (ServerConfig.pathType != (position + 1)) {
			ServerConfig.pathType = (position + 1);
			((Activity) adapter.context).setResult(10000);
		}
		CommonPrefs.getInstance(adapter.context);
		CommonPrefs.putCommonValue( "pathType", ServerConfig.pathType);
		CommonPrefs.getInstance(adapter.context);
		CommonPrefs.putCommonValue("communityID", "");
		((Activity) adapter.context).finish();
		AppApplication.getInstance(adapter.context);
		AppApplication.exitApp();
	}
}
