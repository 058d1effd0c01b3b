/*
 * Hosts the five-tab home screen: a ViewPager of fragments kept in step with a bottom tab bar and
 * a shared header whose title, buttons and city label change per tab. onCreate finds the views and
 * seeds the current city from the city_info.ser cache or fixed defaults. It then fires network
 * requests whose handlers feed the static handle and save methods, which cache city and client
 * data and show the order and reward dots. A tab is one index from 0 to 4 (aunt, order, quick,
 * share, me), shared by tabViews, fragments, selectTab and switchTab. Back must be pressed twice
 * within three seconds to leave.
 */
package com.jaldevik.clienthousekeeping.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.MyApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.UpdateChecker;
import com.jaldevik.clienthousekeeping.entity.BaseResultBean;
import com.jaldevik.clienthousekeeping.entity.CityBean;
import com.jaldevik.clienthousekeeping.entity.CityInfoBean;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.net.OrderSyncService;
import com.jaldevik.clienthousekeeping.net.RequestManager;
import com.jaldevik.clienthousekeeping.request.message.MessageRequestBuilder;
import com.jaldevik.clienthousekeeping.request.common.CommentRequestBuilder;
import com.jaldevik.clienthousekeeping.fragment.AuntFragment;
import com.jaldevik.clienthousekeeping.fragment.MeFragment;
import com.jaldevik.clienthousekeeping.fragment.OrderFragment;
import com.jaldevik.clienthousekeeping.fragment.QuickFragment;
import com.jaldevik.clienthousekeeping.fragment.ShareFragment;
import com.jaldevik.clienthousekeeping.util.AppConfig;
import com.jaldevik.clienthousekeeping.request.FileCache;
import com.jaldevik.clienthousekeeping.util.LoginStateChecker;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.util.ThemeHelper;
import com.jaldevik.clienthousekeeping.util.VersionInfo;
import com.jaldevik.clienthousekeeping.widget.dialog.PromptDialog;
import com.jaldevik.clienthousekeeping.request.ToastUtils;
import com.jaldevik.clienthousekeeping.upload.RecordUploader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: MainActivity
 * @Description: APP主界面
 */
public class MainActivity extends BaseActivity {

	/** 记录上一次按返回键的时间 */
	private long lastBackTime = 0;
	private CommonPrefs helper;
	private TextView orderTab ,quickTab ,auntTab ,meTab ,shareTab;
	/**
	 * Tab labels in index order aunt, order, quick, share, me; switchTab picks a label by the same
	 * index, so this order must match fragments and the cases in selectTab.
	 */
	List<TextView> tabViews;
	
	public RelativeLayout guideLayout;
	
	private ViewPager viewPager;
	public ImageView orderDot;
	MyApplication app;
	public ImageView shareDot;
	public TextView headTitle;
	public ImageView headReturnIcon;
	public TextView headCity;
	public TextView headSave;
	public ImageView headQrCode;
	public ProgressBar headProgress;
	
	
	public Intent resultIntent;
	/**
	 * Pages for the ViewPager, added in onCreate in the same index order as tabViews.
	 */
	List<Fragment> fragments;
	
	/**
	 * Latest flags from the order-state response, set only by handleOrderState; each one drives
	 * the visibility of orderDot or shareDot.
	 */
	boolean hasOrderChange = false;
	boolean hasReward = false;
	
    public boolean meTabLoaded = false;
    public boolean shopTabLoaded = false;
	/** 用于判断是否需要刷新 */
	public boolean needRefresh = false;
	/** 用于是否有查询结果 */
	public boolean hasResult = false;
	/**
	 * Index of the tab last selected, 0 to 4; onResume reads it to refresh the title of the me
	 * tab.
	 */
	private int currentTab = 0;

	protected static void noop() {
	}
	
	/**
	 * First sets the header title and toggles headSave, headCity and headQrCode for the tab. It
	 * then resets every label to gray with its plain icon before marking tv and the matching icon
	 * as selected; resetting all five first is what clears the previous highlight. An index
	 * outside 0 to 4 leaves the header untouched and no icon in its clicked state.
	 */
	final void selectTab(int index, TextView tv) {
		currentTab = index;
		
		switch (index) {
			case 0:
				headTitle.setText(R.string.lbl_aunt);
				headSave.setVisibility(View.GONE);
				headCity.setVisibility(View.VISIBLE);
				// The city label shows MyApplication.payDescription, which onCreate and
				// handleCityInfo fill with a city short name.
				headCity.setText(MyApplication.payDescription);
				headQrCode.setVisibility(View.VISIBLE);
				break;
			case 1:
				headTitle.setText(R.string.lbl_order);
				headSave.setVisibility(View.VISIBLE);
				headSave.setText(R.string.history_order);
				headCity.setVisibility(View.GONE);
				headQrCode.setVisibility(View.GONE);
				break;
			case 2:
				headTitle.setText(R.string.lbl_quick);
				headSave.setVisibility(View.VISIBLE);
				headSave.setText(R.string.service_introduce);
				headCity.setVisibility(View.GONE);
				headQrCode.setVisibility(View.GONE);
				break;
			case 3:
				headTitle.setText(R.string.lbl_share);
				headSave.setVisibility(View.GONE);
				headCity.setVisibility(View.GONE);
				headQrCode.setVisibility(View.GONE);
				break;
			case 4:
				// The title follows the login state at the moment of selection; onResume repeats
				// this check for the same tab.
				if(AppApplication.isLoggedIn()){
					headTitle.setText(R.string.lbl_me);
				}else {
					headTitle.setText(R.string.login_message);
				}
				headSave.setText(R.string.setting);
				headSave.setVisibility(View.VISIBLE);
				headCity.setVisibility(View.GONE);
				headQrCode.setVisibility(View.GONE);
				break;
	
			default:
				break;
		}
		
		orderTab.setTextColor(getResources().getColor(R.color.c_title_gray));
		quickTab.setTextColor(getResources().getColor(R.color.c_title_gray));
		auntTab.setTextColor(getResources().getColor(R.color.c_title_gray));
		meTab.setTextColor(getResources().getColor(R.color.c_title_gray));
		shareTab.setTextColor(getResources().getColor(R.color.c_title_gray));
		
		tv.setTextColor(getResources().getColor(R.color.c_menu_click));
		
		orderTab.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_order), null, null);
		quickTab.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_quick), null, null);
		auntTab.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_aunt), null, null);
		meTab.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_me), null, null);
		shareTab.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_share), null, null);
		
		switch (index) {
			case 0:
				auntTab.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_aunt_click), null, null);
				break;
			case 1:
				orderTab.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_order_click), null, null);
				break;
			case 2:
				quickTab.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_quick_click), null, null);
				break;
			case 3:
				shareTab.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_share_click), null, null);
				break;
			case 4:
				meTab.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_me_click), null, null);
				break;
			default:
				break;
		}
	}

	/** 订单变动和奖励的结果：显示或隐藏对应的小红点 */
	static void handleOrderState(MainActivity activity, BaseResultBean bean) {
		try {
			// Only a live activity with a successful response and non-null data changes the flags;
			// otherwise the dots stay as they were, and any exception is printed and dropped.
			if (activity != null && !activity.isFinishing() && bean != null && bean.getD() != null
					&& bean.getD().getData() != null && bean.isSuccessful()) {
				activity.hasOrderChange = bean.getD().getData().getHasOrderChange();
				activity.hasReward = bean.getD().getData().getHasReward();
				if (activity.hasOrderChange) {
					activity.orderDot.setVisibility(View.VISIBLE);
				} else {
					activity.orderDot.setVisibility(View.GONE);
				}
				if (activity.hasReward) {
					activity.shareDot.setVisibility(View.VISIBLE);
				} else {
					activity.shareDot.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the update info string on the application after clearing the previous one; activity
	 * must be non-null and app already set by onCreate, since neither is checked.
	 */
	static void applyUpdateResult(MainActivity activity, String value) {
		MyApplication.clearUpdateInfo();
		activity.app.setUpdateInfo(value);
	}
	
	/**
	 * Posts a city info request for cityCode; its result is handled by CityInfoHandler.
	 */
	private void requestCityInfo(String cityCode) {
		Map<String, String> params = new CommentRequestBuilder(this).buildCityInfoParams(cityCode);
		RequestManager.post(new com.loopj.android.http.RequestParams(params), new CityInfoHandler(this));
	}

	/** 缓存客户信息 */
	static void saveClientInfo(MainActivity activity, BaseResultBean bean) {
		try {
			// Caches the client info object to client_info.ser. A missing object leaves any
			// earlier file in place, and any exception, including a failed cast, is only printed.
			if (bean != null && bean.getD() != null && bean.getD().getObject() != null) {
				ClientInfoBean clientInfo = (ClientInfoBean) bean.getD().getObject();
				FileCache.writeFile(activity, clientInfo, "client_info.ser");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 缓存城市列表，并按已保存的城市（默认广州）请求城市信息 */
	@SuppressWarnings("unchecked")
	static void handleCityList(MainActivity activity, BaseResultBean bean) {
		try {
			// The response is accepted only when the activity is live, the object is non-null and
			// the result equals "1".
			if (activity != null && !activity.isFinishing() && bean != null && bean.getD() != null
					&& bean.getD().getObject() != null && bean.getResult().equals("1")) {
				List<CityBean> cities = (List<CityBean>) bean.getD().getObject();
				if (cities != null && cities.size() > 0) {
					// The fresh list replaces the cached city_list.ser before the saved city is
					// looked up.
					FileCache.writeFile(activity, cities, "city_list.ser");
					CityInfoBean savedCity = (CityInfoBean) FileCache.readFile(activity, "city_info.ser");
					// With no saved city, the first city whose short name is contained in the
					// literal 广州 is requested. If none matches, no city info request is sent and
					// the defaults set in onCreate remain.
					if (savedCity == null) {
						for (int index = 0; index < cities.size(); index++) {
							if ("广州".contains(cities.get(index).getCityShortName())) {
								activity.requestCityInfo(cities.get(index).getCityCode());
								return;
							}
						}
						return;
					}
					// A saved city is always requested again, so its cached details are refreshed
					// from the server on each successful list load.
					activity.requestCityInfo(savedCity.getCityCode());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Syncs orders only for a logged-in user. It is called at the end of onCreate and on each
	 * first back press, and any failure is printed without stopping the caller.
	 */
	final void checkAndSync() {
		try {
			LoginStateChecker loginChecker = new LoginStateChecker(this);
			if (loginChecker.isLoggedIn()) {
				OrderSyncService orderSyncService = new OrderSyncService(this);
				orderSyncService.sync();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 保存当前城市信息 */
	static void handleCityInfo(MainActivity activity, BaseResultBean bean) {
		try {
			// Uses the same acceptance rule as handleCityList: live activity, non-null object and
			// result "1".
			if (activity != null && !activity.isFinishing() && bean != null && bean.getD() != null
					&& bean.getD().getObject() != null && bean.getResult().equals("1")) {
				CityInfoBean infoBean = (CityInfoBean) bean.getD().getObject();
				if (infoBean != null) {
					// Updates the shared city fields in memory and caches the bean to
					// city_info.ser, which onCreate and handleCityList read on later runs.
					MyApplication.payDescription = infoBean.getCityShortName();
					MyApplication.wxAppId = infoBean.getCityCode();
					FileCache.writeFile(activity, infoBean, "city_info.ser");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Moves the pager without animation and then refreshes the header and tab bar. tab must be 0
	 * to 4, or tabViews.get throws IndexOutOfBoundsException after the pager has already moved.
	 */
	public final void switchTab(int tab) {
		if(tab == 1) {
			// Opening the order tab stores the current time in whole seconds as last_order_time
			// and hides the order dot; for example, 5250 ms becomes "5". onCreate later sends this
			// value in the order-state query.
			CommonPrefs.putCommonValue("last_order_time", new StringBuilder(String.valueOf(System.currentTimeMillis() / 1000)).toString());
			orderDot.setVisibility(View.GONE);
		}
		viewPager.setCurrentItem(tab ,false);
		selectTab(tab, tabViews.get(tab));
	}

	/**
	 * Hides the header spinner if it is shown, then cancels requests through RequestManager for
	 * context.
	 */
	public final void dismissLoading(Context context) {
		if(headProgress != null) {
			if(headProgress.getVisibility() == View.VISIBLE) {
				headProgress.setVisibility(View.GONE);
			}
		}
		RequestManager.cancelRequests(context);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each request code acts only when the result code carries the same number. 100 sets
		// needRefresh, 10000 opens WelcomeActivity and closes this screen, and 9900 keeps the
		// returned intent and sets hasResult.
		switch (requestCode) {
			case 100:
				if (resultCode == 100) {
					needRefresh = true;
				}
				break;
			case 10000: 
				if (resultCode == 10000) {
					Intent intent = new Intent(this ,WelcomeActivity.class);
					startActivity(intent);
					finish();
				}
				break;
			case 9900:
				// data is required here because it is kept as resultIntent.
				if (resultCode == 9900 && data != null) {
					hasResult = true;
					resultIntent = data;
				}
				break;
			default:
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		helper = CommonPrefs.getInstance(MainActivity.this);
		app = (MyApplication) getApplication();
		// 設置上下文環境
		app.setContext(MainActivity.this);
		
		// All header and tab views must be found before switchTab runs below, since selectTab
		// writes to every one of them.
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		guideLayout = (RelativeLayout) findViewById(R.id.rl_guide);
		
		orderDot = (ImageView) findViewById(R.id.iv_order_dot);
		shareDot = (ImageView)findViewById(R.id.iv_share_dot);
		headTitle = (TextView) findViewById(R.id.tv_head_content);
		headTitle.setText(R.string.lbl_aunt);
		headReturnIcon = (ImageView) findViewById(R.id.iv_head_return);
		headCity = (TextView) findViewById(R.id.tv_head_city);
		headSave = (TextView) findViewById(R.id.tv_head_save);
		headQrCode = (ImageView) findViewById(R.id.iv_head_qr_code);
		headProgress = (ProgressBar) findViewById(R.id.pb_head_progressbar);
		
		RelativeLayout auntLayout = (RelativeLayout) findViewById(R.id.rl_aunt);
		RelativeLayout orderLayout = (RelativeLayout) findViewById(R.id.rl_order);
		RelativeLayout quickLayout = (RelativeLayout) findViewById(R.id.rl_quick);
		RelativeLayout shareLayout = (RelativeLayout)  findViewById(R.id.rl_share);
		RelativeLayout meLayout = (RelativeLayout) findViewById(R.id.rl_me);
		
		auntTab = (TextView) findViewById(R.id.tv_aunt);
		orderTab = (TextView) findViewById(R.id.tv_order);
		quickTab = (TextView) findViewById(R.id.tv_quick);
		shareTab = (TextView)	findViewById(R.id.tv_share);
		meTab = (TextView) findViewById(R.id.tv_me);
		tabViews = new ArrayList<TextView>();
		tabViews.add(auntTab);
		tabViews.add(orderTab);
		tabViews.add(quickTab);
		tabViews.add(shareTab);
		tabViews.add(meTab);
		auntLayout.setOnClickListener(new MainClickListener(this));
		orderLayout.setOnClickListener(new MainClickListener(this));
		quickLayout.setOnClickListener(new MainClickListener(this));
		shareLayout.setOnClickListener(new MainClickListener(this));
		meLayout.setOnClickListener(new MainClickListener(this));
		
		headSave.setVisibility(View.VISIBLE);
		headSave.setText(R.string.screen_type);
		headCity.setVisibility(View.VISIBLE);
		headCity.setOnClickListener(new MainClickListener(this));
		headSave.setOnClickListener(new MainClickListener(this));
		headQrCode.setOnClickListener(new MainClickListener(this));
		// A cached city wins; without it, the header starts with the fixed default name and code
		// until handleCityInfo replaces them.
		CityInfoBean cityInfoBean = (CityInfoBean) FileCache.readFile(MainActivity.this, "city_info.ser");
		if(cityInfoBean != null) {
			MyApplication.payDescription = cityInfoBean.getCityShortName() ;
			MyApplication.wxAppId = cityInfoBean.getCityCode();
		} else {
			MyApplication.payDescription = "广州"; 
			MyApplication.wxAppId = "190100";
		}
		Map<String, String> cityListParams = new CommentRequestBuilder(this).buildCityListParams();
		RequestManager.postWithContext(this, new com.loopj.android.http.RequestParams(cityListParams), new CityListHandler(this));

		fragments = new ArrayList<Fragment>();
		fragments.add(new AuntFragment());
		fragments.add(new OrderFragment());
		fragments.add(new QuickFragment());
		fragments.add(new ShareFragment());
		fragments.add(new MeFragment());

		// An offscreen limit of 3 keeps up to three pages alive on each side of the current one,
		// so from tab 0 pages 1 to 3 stay loaded while page 4 may be destroyed.
		viewPager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
		viewPager.setOffscreenPageLimit(3);
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this, (byte) 0));

		// The tag extra picks the starting tab and defaults to 0 (aunt); when it is 1, switchTab
		// also marks the order tab as seen.
		currentTab = getIntent().getIntExtra("tag", 0);
		switchTab(currentTab);
		
		try {
			// 检查是否需要登陆提示
			LoginStateChecker loginChecker = new LoginStateChecker(this);
			// The login prompt shows only when the checker asks for a reminder and no user is
			// logged in.
			if (loginChecker.shouldRemind()) {
				if (!loginChecker.isLoggedIn() && this != null && !isFinishing()) {
					new PromptDialog(this).show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	    
		
		// Both must be initialised before their versions are read below.
		AppConfig.init(this);
		VersionInfo.init(this);
		
		String appVersion = null;
		String remoteVersion = null;
		boolean needUpgrade = false;
		
		appVersion = AppConfig.getAppVersion();
		remoteVersion = VersionInfo.getRemoteVersion();
		
		if (remoteVersion != null && !remoteVersion.equals("") && appVersion != null && !appVersion.equals("")) {
			// Versions compare as strings, character by character and ignoring case. Remote "2.1"
			// against app "2.0" gives 1, so needUpgrade is true; equal strings or an empty or null
			// side leave it false.
			int result = remoteVersion.compareToIgnoreCase(appVersion);
			needUpgrade = result > 0;
		} 
		   ThemeHelper.update(this, needUpgrade);
		
		app = (MyApplication) getApplication();
		// 设置上下文环境
		app.setContext(MainActivity.this);

		// A logged-in user gets a client info request and an order-state query; otherwise both
		// dots are hidden at once.
		if (AppApplication.isLoggedIn()) {
			try {
				Map<String, String> params = new MessageRequestBuilder(this).buildClientInfoParams();
				RequestManager.post(new com.loopj.android.http.RequestParams(params), new ClientInfoHandler(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				String time = (String) CommonPrefs.getCommonValue("last_order_time", "");
				// Without a stored last_order_time, the query sends the current time in seconds.
				if(time == null || time.equals("")) {
					time = String.valueOf(System.currentTimeMillis() / 1000);
				}
				Map<String,String> queryParams = new CommentRequestBuilder(MainActivity.this).buildOrderStateParams(time);
				RequestManager.post(new com.loopj.android.http.RequestParams(queryParams) , new OrderStateHandler(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			orderDot.setVisibility(View.GONE);
			shareDot.setVisibility(View.GONE);
		}
		// Each startup task has its own try block, so one failure does not stop the ones after it.
		try {
			RecordUploader reporter = new RecordUploader(this);
			reporter.upload();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			UpdateChecker checker = new UpdateChecker(getApplicationContext());
			checker.setListener(new UpdateResultListener(this));
			checker.check();
		} catch (Exception e) {
			e.printStackTrace();
		}
		checkAndSync();
		isMainScreen = true;
		isSubScreen  = false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// lastBackTime starts at 0, so the first press always shows the tip. Example: a press
			// at 10000 ms records that time; a press at 11500 ms is 1500 ms later, not over 3000,
			// so the activity finishes. A press at 14000 ms would instead be 4000 ms later and
			// show the tip again.
			if ((System.currentTimeMillis() - lastBackTime) > 3000) {
				// 大于3秒重置返回时间间隔，提示再次退出应用
				ToastUtils.showToast(this, R.string.tip_exit);
				lastBackTime = System.currentTimeMillis();
				checkAndSync();
				// Returning true consumes the key, so the first press does not close the screen.
				return true;
			}
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	 @Override
	protected void onNewIntent(Intent intent) {
		// Runs when the existing activity is reused; the new intent's tag picks the tab and
		// defaults to 0.
		currentTab = intent.getIntExtra("tag", 0);
		switchTab(currentTab);
		
		super.onNewIntent(intent);
	}
	 
	@Override
	protected void onResume() {
		// Login is re-checked when returning to the me tab, so a login or logout done elsewhere
		// updates its title.
		if(currentTab == 4){
			if(AppApplication.isLoggedIn()){
				headTitle.setText(R.string.lbl_me);
			}else {
				headTitle.setText(R.string.login_message);
			}
		}
		
		super.onResume();
	}

}
