package com.jaldevik.clienthousekeeping.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.AppApplication;
import com.jaldevik.clienthousekeeping.R;
import com.jaldevik.clienthousekeeping.activity.AboutUsActivity;
import com.jaldevik.clienthousekeeping.activity.AuntMienActivity;
import com.jaldevik.clienthousekeeping.activity.CityListActivity;
import com.jaldevik.clienthousekeeping.activity.CofferActivity;
import com.jaldevik.clienthousekeeping.activity.EnvironmentChangeActivity;
import com.jaldevik.clienthousekeeping.activity.FeedbackActivity;
import com.jaldevik.clienthousekeeping.activity.HistoryServiceActivity;
import com.jaldevik.clienthousekeeping.activity.LifeInformationActivity;
import com.jaldevik.clienthousekeeping.activity.LifeServiceActivity;
import com.jaldevik.clienthousekeeping.activity.LoginActivity;
import com.jaldevik.clienthousekeeping.activity.MessageActivity;
import com.jaldevik.clienthousekeeping.activity.PersonalInformationActivity;
import com.jaldevik.clienthousekeeping.activity.RedGiftActivity;
import com.jaldevik.clienthousekeeping.activity.WebViewActivity;
import com.jaldevik.clienthousekeeping.activity.WelcomeActivity;
import com.jaldevik.clienthousekeeping.base.BaseFragmentActivity;
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.entity.CityBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.request.CityManager;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;
import com.jaldevik.clienthousekeeping.request.UpdateHelper;
import com.jaldevik.clienthousekeeping.upload.RecordUploader;

import java.util.List;

/**
 * 主页面：标题栏、侧滑菜单，内容为 MainFragment
 */
public class MainActivity extends BaseFragmentActivity {

	/** true while MainFragment shows the logged-out WeatherFragment */
	public static boolean useNewUi;
	public MainFragment weatherFragment;
	public View nearbyView;
	private DrawerLayout drawerLayout;
	private View setRows;
	private TextView cityView;

	/** 城市列表：存入城市缓存，供选择城市时使用 */
	@SuppressWarnings("unchecked")
	static void onCityListLoaded(MainActivity activity, ResultBean result) {
		if (result != null && result.isSuccess()) {
			CityManager.getInstance(activity);
			CityManager.saveCityList((List<CityBean>) result.getObject());
		}
	}

	static void setNameText(MainActivity activity, String text) {
		((TextView) activity.findViewById(R.id.tv_menu_client_account)).setText(text);
	}

	static void setPhoneText(MainActivity activity, String text) {
		((TextView) activity.findViewById(R.id.tv_menu_client_account)).setText(text);
	}

	static void setMessageText(MainActivity activity, String text) {
		((TextView) activity.findViewById(R.id.tv_menu_mymessage)).setText(text);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		setRows = findViewById(R.id.ll_menu_set_rows);
		nearbyView = findViewById(R.id.tv_title_right);
		nearbyView.setOnClickListener(this);
		findViewById(R.id.iv_title_left).setOnClickListener(this);
		findViewById(R.id.tv_menu_aunt_mien).setOnClickListener(this);
		findViewById(R.id.tv_menu_history_service).setOnClickListener(this);
		findViewById(R.id.tv_menu_client_account).setOnClickListener(this);
		findViewById(R.id.tv_menu_set).setOnClickListener(this);
		findViewById(R.id.tv_menu_environment_change).setOnClickListener(this);
		findViewById(R.id.tv_menu_mymessage).setOnClickListener(this);
		findViewById(R.id.rl_set_citychange).setOnClickListener(this);
		findViewById(R.id.tv_menu_red_gift).setOnClickListener(this);
		findViewById(R.id.tv_menu_coffer).setOnClickListener(this);
		findViewById(R.id.rl_set_feedback).setOnClickListener(this);
		findViewById(R.id.tv_menu_life_information).setOnClickListener(this);
		findViewById(R.id.tv_menu_service).setOnClickListener(this);
		findViewById(R.id.rl_set_aboutus).setOnClickListener(this);
		findViewById(R.id.rl_set_termsuse).setOnClickListener(this);
		findViewById(R.id.rl_set_learnmore).setOnClickListener(this);
		findViewById(R.id.rl_set_updateversion).setOnClickListener(this);
		cityView = (TextView) findViewById(R.id.tv_content_right);
		cityView.setText(AppConstants.cityName);
		cityView.setOnClickListener(this);

		weatherFragment = new MainFragment();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_main_content, weatherFragment).commit();

		RequestManager.getInstance().sendRequest(true, "MainActivity",
				new MainHeaderRequest(this, new MainResponseListener(this, 1),
						createNetListener(false, this)));
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			RecordUploader reporter = new RecordUploader(this);
			reporter.upload();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
				drawerLayout.closeDrawer(Gravity.LEFT);
			} else {
				drawerLayout.openDrawer(Gravity.LEFT);
			}
			break;
		case R.id.tv_menu_aunt_mien:
			NavigationUtils.startActivity(this, AuntMienActivity.class);
			break;
		case R.id.tv_menu_history_service:
			NavigationUtils.startActivity(this, HistoryServiceActivity.class);
			break;
		case R.id.tv_menu_client_account:
			NavigationUtils.startActivity(this, AppApplication.isLoggedIn()
					? PersonalInformationActivity.class : LoginActivity.class);
			break;
		case R.id.tv_menu_set:
			setRows.setVisibility(setRows.getVisibility() == View.VISIBLE ? View.GONE
					: View.VISIBLE);
			break;
		case R.id.tv_menu_environment_change:
			startActivityForResult(new Intent(this, EnvironmentChangeActivity.class), 10000);
			break;
		case R.id.tv_menu_mymessage:
			startActivity(new Intent(this, MessageActivity.class));
			break;
		case R.id.rl_set_citychange:
		case R.id.tv_content_right:
			startActivityForResult(new Intent(this, CityListActivity.class), 100);
			break;
		case R.id.tv_menu_red_gift:
			NavigationUtils.startActivity(this, RedGiftActivity.class);
			break;
		case R.id.tv_menu_coffer:
			NavigationUtils.startActivity(this, CofferActivity.class);
			break;
		case R.id.rl_set_feedback:
			NavigationUtils.startActivity(this, FeedbackActivity.class);
			break;
		case R.id.tv_menu_life_information:
			NavigationUtils.startActivity(this, LifeInformationActivity.class);
			break;
		case R.id.tv_menu_service:
			NavigationUtils.startActivity(this, LifeServiceActivity.class);
			break;
		case R.id.rl_set_aboutus:
			NavigationUtils.startActivity(this, AboutUsActivity.class);
			break;
		case R.id.rl_set_termsuse:
			NavigationUtils.startActivity(this, WebViewActivity.class);
			break;
		case R.id.rl_set_learnmore:
			startActivity(new Intent(this, WebViewActivity.class).putExtra("tag", 1));
			break;
		case R.id.rl_set_updateversion:
			UpdateHelper.checkUpdate(this, true);
			break;
		case R.id.tv_title_right:
			NavigationUtils.startNeighborhoodActivity(this, new Intent());
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 10000: the server environment was changed, so the app starts again from the welcome
		// screen.
		if (requestCode == 10000 && resultCode == 10000) {
			startActivity(new Intent(this, WelcomeActivity.class));
			finish();
		}
		// 100: a city was picked in the city list.
		if (resultCode == 100) {
			cityView.setText(AppConstants.cityName);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
