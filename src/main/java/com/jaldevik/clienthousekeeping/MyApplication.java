/*
 * Holds process-wide state in public statics and offers helpers that the screens call once they
 * have passed themselves to setContext. The statics cover the client, balance, VIP, login and
 * payment flags, and the pay details. onCreate sets up the speech utility and initialises the
 * shared ImageLoader, which loadImage and clearCache rely on. The payment helpers cast the stored
 * context to Activity, so the caller must be an Activity. The login result is read from the
 * "login_register.ser" cache file and written back there when the VIP level changes.
 */
package com.jaldevik.clienthousekeeping;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.request.AppUtils;
import com.jaldevik.clienthousekeeping.request.FileCache;
import com.jaldevik.clienthousekeeping.util.MainTabNavigator;
import com.jaldevik.clienthousekeeping.util.image.ImageOptions;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.widget.dialog.WxPayDialog;
import com.jaldevik.clienthousekeeping.security.WxPayTask;
import com.jaldevik.log.api.AnalyticsInit;
import com.iflytek.cloud.SpeechUtility;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class MyApplication extends Application {

	/**
	 * In-memory copy of the login result cached in "login_register.ser": filled by loadLoginInfo,
	 * modified and saved by upgradeToVip, dropped by clearLoginData.
	 */
	private BaseResultBean loginInfo = null;
	/**
	 * Set by setContext; the activities shown pass themselves, so this is the most recent screen,
	 * and startWxPay and checkAndPay depend on it being an Activity.
	 */
	Context context;
	public static String clientId;
	public static String phoneNumber;
	/**
	 * Whole-number part of the available balance, set by ActivateSuccessActivity by flooring the
	 * server value (for example "128.75" gives 128).
	 */
	public static int balance;
	public static double balanceRate = 0.0;
	public static double exchangeRate = 0.0;
	/**
	 * When true, ActivateActivity finishes itself in onResume; the success and failed screens set
	 * it to close the pay screen behind them.
	 */
	public static boolean exitOnResume = false;
	public static boolean payStarted = false;
	public static boolean wxPayStarted = false;
	// 是否是VIP
	public static boolean vipFlag = false;
	// 是否登录
	public static boolean loginFlag = false;

	// 是否注册
	public static boolean registerFlag = false;

	public static String wxAppId;
	public static String serviceName;
	public static String shareUrl;
	public static String orderNumber;
	public static String payTitle;
	public static String payDescription;
	// 评价已提交
	public static boolean commentSubmitted = false;
	public static String balanceLabel = "账户余额：";


	/** 清空图片的内存缓存 */
	public static void clearCache() {
		// Only the memory cache is emptied; images kept elsewhere by the loader are left alone.
		ImageLoader.getInstance().clearMemoryCache();
	}

	public static boolean isBalanceEnabled() {
		return true;
	}

	private void loadLoginInfo() {
		loginInfo = (BaseResultBean) FileCache.readFile(context, "login_register.ser");
	}

	public final void setContext(Context context) {
		String message = "setContext==>" + this.hashCode();
		this.context = context;
	}

	/**
	 * The outer catch covers getting the client id and the inner one covers the log call, so
	 * neither failure reaches the caller; string concatenation turns whatever id is returned, even
	 * null, into text.
	 */
	public final void reportEvent(String code) {
		try {
			Context reportContext = context;
			String reportClientId = "" + AppApplication.getClientId();
			try {
				AnalyticsInit.addLog(reportContext, reportClientId, code, "");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * A null or empty URL loads nothing, and the view keeps whatever it showed; otherwise the load
	 * is handed to ImageLoadListener together with the target view.
	 */
	public final void loadImage(String imageUrl, ImageView imageView) {
		if (!TextUtils.isEmpty(imageUrl)) {
			DisplayImageOptions options = new ImageOptions()
				.defaultOptions();
			ImageLoader.getInstance().loadImage(imageUrl, options, new ImageLoadListener(this, imageView));
		}
	}

	public final void startWxPay(String title, String description) {
		// Checks run in order: WeChat installed, then a supported API level, and only then the pay
		// task starts; any exception, including a context that is not an Activity, is only
		// printed.
		try {
			com.tencent.mm.sdk.openapi.IWXAPI api = WXAPIFactory.createWXAPI(context, "");
			if (!api.isWXAppInstalled()) {
				ToastUtils.showToast(context, R.string.wx_app_installed_tip);
			} else {
				// The installed app's API level must reach this fixed minimum before payment is
				// offered.
				boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
				if (!isPaySupported) {
					ToastUtils.showToast(context, R.string.wx_app_ispaysupported_tip);
				} else {
					WxPayTask wxPayTask = new WxPayTask((Activity) context, title, description, api);
					wxPayTask.pay();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 格式化文本信息
	 */
	public final String formatWithClientInfo(String text) {
		// The text is a format pattern filled with the version name first and the account code
		// second, so "%s-%s" with "1.0" and "A1" gives "1.0-A1"; any failure, such as a pattern
		// needing more arguments, yields an empty string.
		String result;
		try {
			String code = AppUtils.getAccountCode(context);
			result = String.format(text, AppUtils.getVersionName(this), code);
		} catch (Exception e) {
			e.printStackTrace();
			result = "";
		}
		return result;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}

	/**
	 * Returns true only when both cache files exist, and in that case drops just the in-memory
	 * login copy; the files themselves are not touched here.
	 */
	public final boolean clearLoginData() {
		try {
			boolean hasLoginFile = FileCache.fileExists(context, "login_register.ser");
			boolean hasClientFile = FileCache.fileExists(context, "client_info.ser");
			if (hasLoginFile && hasClientFile) {
				loginInfo = null;
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Re-reads the cache file first so the change applies to the stored copy; a null at any level
	 * of the nested result stops quietly without writing.
	 */
	public final void upgradeToVip() {
		try {
			loadLoginInfo();
			if (loginInfo != null) {
				if (loginInfo.getD() != null) {
					if (loginInfo.getD().getData() != null) {
						if (loginInfo.getD().getData().getClientInfo() != null) {
							loginInfo.getD().getData().getClientInfo().setVipPlus(2);
							FileCache.writeFile(context, loginInfo, "login_register.ser");
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Not logged in opens the login screen; logged in without WeChat shows a toast; otherwise the
	 * pay dialog is shown, but not on a finishing activity, where showing a window can fail.
	 */
	public final void checkAndPay() {
		if (AppApplication.isLoggedIn()) {
			com.tencent.mm.sdk.openapi.IWXAPI api = WXAPIFactory.createWXAPI(context, "");
			boolean installed = api.isWXAppInstalled();
			if (installed) {
				if (!((Activity) context).isFinishing()) {
					new WxPayDialog(context).show();
				}
			} else {
				ToastUtils.showToast(context, R.string.wx_app_installed_tip);
			}
		} else {
			MainTabNavigator.getInstance(context).openLogin();
		}
	}

	/**
	 * Runs once per process before any activity, so the image loader is ready before loadImage is
	 * first called.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");

		// Create global configuration and initialize ImageLoader with this configuration
		Context context = this.getApplicationContext();
		// Keeps one decoded size per URL in memory, loads the most recently requested image first,
		// and caps the memory cache at 3 × 1024 × 1024 = 3,145,728 bytes.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
			.denyCacheImageMultipleSizesInMemory()
			.tasksProcessingOrder(QueueProcessingType.LIFO)
			.memoryCache(new LruMemoryCache(3 * 1024 * 1024))
			.build();
		ImageLoader.getInstance().init(config);
	}

}
