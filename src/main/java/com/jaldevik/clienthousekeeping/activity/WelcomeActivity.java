/*
 * Launch screen that prepares the app and decides where to go next. onCreate restores the saved
 * server path type, starts location and analytics, loads cached system info, requests fresh system
 * info and refreshes the account when the user is logged in. The welcome image comes from the
 * cached system info, and also from the server result when that result reports changed data.
 * startNextActivity opens the guide when the installed version code exceeds the one saved by the
 * guide's start button, otherwise the main screen.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.base.BaseActivity;
import com.jaldevik.clienthousekeeping.constants.ServerConfig;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.entity.SystemInfoBean;
import com.jaldevik.clienthousekeeping.location.LocationHelper;
import com.jaldevik.clienthousekeeping.main.MainActivity;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.AccountManager;
import com.jaldevik.clienthousekeeping.request.AppInitializer;
import com.jaldevik.clienthousekeeping.request.AppUtils;
import com.jaldevik.clienthousekeeping.request.AssessDataCache;
import com.jaldevik.clienthousekeeping.request.ConfigLoader;
import com.jaldevik.clienthousekeeping.request.ImageHelper;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;
import com.jaldevik.clienthousekeeping.request.SystemInfoStorage;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;

/**
 * 欢迎页面</br> 启动页面、逻辑处理页面
 * 
 */
public class WelcomeActivity extends BaseActivity {

	Activity activity;// 当前的activity
	Handler welcomeHandler = new WelcomeHandler(this);
	SystemInfoBean systemInfo;
	private ImageView adImage;
	/**
	 * skipRunnable runs 3 seconds after postSkipDelayed is called and timeoutRunnable runs 30
	 * seconds after onCreate; both are posted on welcomeHandler.
	 */
	Runnable skipRunnable = new WelcomeTimeoutTask(this);
	Runnable timeoutRunnable = new WelcomeCheckTask(this);

	// 版本号比上次保存的新时进入引导页，否则进入主页
	static void startNextActivity(WelcomeActivity activity) {
		CommonPrefs.getInstance(activity);
		int currentVersion = (Integer) CommonPrefs.getCommonValue(
				"currentVersion", 0);
		// Example: with nothing saved the stored value is 0, so any version code above 0 shows the
		// guide; once GuideStartClickListener stores the code, equal values go to the main screen.
		if (AppUtils.getVersionCode(activity) > currentVersion) {
			NavigationUtils.startActivity(activity, GuideActivity.class);
		} else {
			NavigationUtils.startActivity(activity, MainActivity.class);
		}
		activity.finish();
	}

	static void handleSystemInfoResult(WelcomeActivity activity,
			ResultBean result) {
		// A failed or empty result leaves the image untouched.
		if (result != null && result.getObject() != null && result.isSuccess()) {
			SystemInfoBean info = (SystemInfoBean) result.getObject();
			if (info != null) {
				// New data is saved and its image shown; otherwise the image from the cached
				// system info is used, if there is any.
				if (info.getHasUpdateDate()) {
					SystemInfoStorage.getInstance(activity);
					SystemInfoStorage.saveSystemInfo(info);
					activity.loadAdImage(info.getLoadingAD());
				} else if (activity.systemInfo != null) {
					activity.loadAdImage(activity.systemInfo.getLoadingAD());
				}
			}
		}
	}

	/**
	 * adImage must already have been found by onReload, since it is handed to the image listener.
	 */
	private void loadAdImage(String fileId) {
		String url = ImageHelper.getAdImageUrl(WelcomeActivity.this, fileId);
		RequestManager.getInstance().getImageLoader()
				.get(url, new WelcomeImageListener(this, adImage));
	}

	static void postSkipDelayed(WelcomeActivity activity) {
		activity.welcomeHandler.postDelayed(activity.skipRunnable, 3000L);
	}

	@Override
	public final com.android.volley.Response.Listener<String> buildRequest(
			final int actionType) {
		// actionType 0 is the system info request sent from onCreate.
		return new WelcomeResponseListener(this, actionType);
	}

	@Override
	public final void onReload() {
		adImage = (ImageView) findViewById(R.id.iv_welcome);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		activity = this;
		CommonPrefs.getInstance(this);
		int saveType = (Integer) CommonPrefs.getCommonValue(
				"pathType", 0);
		// Only a saved value above 0 overrides the default server path type.
		if(saveType>0){
			ServerConfig.pathType=saveType;
		}
		// Failures in location and analytics setup are printed and do not stop startup.
		try {
			LocationHelper.getInstance(this).start();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// 友盟统计
			com.umeng.analytics.MobclickAgent.openActivityDurationTrack();
			com.umeng.analytics.MobclickAgent.updateOnlineConfig(this);
			com.umeng.analytics.AnalyticsConfig.enableEncrypt();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			com.tencent.stat.StatConfig.setDebugEnable();
			com.tencent.stat.StatConfig.setAutoExceptionCaught();
			com.tencent.stat.StatConfig.setStatSendStrategy(com.tencent.stat.StatReportStrategy.APP_LAUNCH);
		} catch (Exception e) {
			e.printStackTrace();
		}

		AppInitializer.init(getApplicationContext());
		ConfigLoader.execute(new WelcomeCacheTask(this));
		AssessDataCache.getInstance(this);
		systemInfo = AssessDataCache.getSystemInfo();
		// System info request tagged WelcomeActivity; its response goes to WelcomeResponseListener
		// with action 0.
		RequestManager
				.getInstance()
				.sendRequest(
						true,
						"WelcomeActivity",
						new SystemConfigRequest(this,
								buildRequest(0), createNetListener(false, this),
								""));
		AppApplication.getInstance(this);
		if (AppApplication.isLoggedIn()) {
			// Marks the login state as changed before requesting fresh account data.
			AppApplication.loginChanged = true;
			AccountManager.getInstance(activity).requestAccount();
		}
		// onReload runs before loadAdImage so that adImage is set.
		onReload();
		welcomeHandler.postDelayed(timeoutRunnable, 30000);
		if (systemInfo != null) {
			loadAdImage(systemInfo.getLoadingAD());
		}
	}

	/**
	 * Left empty so the back key cannot leave the launch screen.
	 */
	@Override
	public void onBackPressed() {
	}
}
