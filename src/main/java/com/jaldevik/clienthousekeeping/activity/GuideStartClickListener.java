/*
 * Start button handler that records the installed version code under currentVersion, so the
 * version check in WelcomeActivity skips the guide on the next launch, then enters the app.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.view.View;

import com.jaldevik.clienthousekeeping.request.AppUtils;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;

final class GuideStartClickListener implements View.OnClickListener {

	final GuideActivity activity;

	GuideStartClickListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		CommonPrefs.getInstance(activity);
		CommonPrefs.putCommonValue(
				"currentVersion",
				AppUtils.getVersionCode(activity));
		GuideActivity.enterApp(activity);
	}
}
