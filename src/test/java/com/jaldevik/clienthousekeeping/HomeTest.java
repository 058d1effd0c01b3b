package com.jaldevik.clienthousekeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.activity.BecomeVIPActivity;
import com.jaldevik.clienthousekeeping.activity.CityListActivity;
import com.jaldevik.clienthousekeeping.activity.EnvironmentChangeActivity;
import com.jaldevik.clienthousekeeping.activity.SettingAuntInterviewActivity;
import com.jaldevik.clienthousekeeping.activity.WelcomeActivity;
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.constants.ServerConfig;
import com.jaldevik.clienthousekeeping.entity.CityBean;
import com.jaldevik.clienthousekeeping.main.MainActivity;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.request.ObjectStorage;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** The logged-in home, environment switch, city list, location. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Before
	public void setUp() throws Exception {
		AppTestSupport.reset();
	}

	@After
	public void tearDown() {
		ServerConfig.pathType = 1;
		AppConstants.cityName = "广州";
		AppConstants.cityCode = "190100";
		AppTestSupport.clearLocation();
	}

	private static MainActivity home() throws Exception {
		return Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
	}

	/** The rows of the home list that show a request, newest first. */
	private static List<View> requestRows(MainActivity main) {
		List<View> rows = new ArrayList<View>();
		ViewGroup list = (ViewGroup) main.findViewById(R.id.home_order_list);
		for (int i = 0; list != null && i < list.getChildCount(); i++) {
			if (list.getChildAt(i).findViewById(R.id.tvMainRequestList_service) != null) {
				rows.add(list.getChildAt(i));
			}
		}
		return rows;
	}

	private static String status(View row) {
		return ((TextView) row.findViewById(R.id.tvMainRequestList_info_status)).getText().toString();
	}

	@Test
	public void homeListsRequestsAndRematchGivesWorkersToInterview() throws Exception {
		AppTestSupport.login("13800138000");
		AppTestSupport.call("client", "addClientRequest", "{\"demand\":\"3\",\"address\":\"天河花园3栋1202\"}");
		final MainActivity main = home();
		AppTestSupport.waitFor(() -> requestRows(main).size() == 2);
		assertTrue(main.findViewById(R.id.main_banner_pager).isShown());
		View row = requestRows(main).get(0);
		assertEquals("正在为您匹配阿姨", status(row));

		// not a VIP: the link opens the VIP screen
		row.findViewById(R.id.tvMainRequestList_info_vip).performClick();
		assertEquals(BecomeVIPActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		row.findViewById(R.id.btnMainRequestList_change).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnLeft).performClick();
		AppTestSupport.waitFor(() -> requestRows(main).size() == 2
				&& status(requestRows(main).get(0)).startsWith("已为您匹配到阿姨"));
		row = requestRows(main).get(0);
		// the two matched workers' cards, in one row of three
		ViewGroup cards = (ViewGroup) ((ViewGroup) row.findViewById(R.id.llMainRequestList_info_mie)).getChildAt(0);
		assertEquals(2, cards.getChildCount());

		row.findViewById(R.id.btnMainRequestList_pay).performClick();
		Intent interview = shadowOf(main).getNextStartedActivity();
		assertEquals(SettingAuntInterviewActivity.class.getName(), interview.getComponent().getClassName());
		assertTrue(interview.getStringExtra("requestID").length() > 0);
	}

	@Test
	public void afternoonInterviewShowsItsHour() throws Exception {
		AppTestSupport.login("13800138000");
		long time = LocalDate.now().plusDays(1).atTime(15, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
		AppTestSupport.call("client", "setInterviewTime", "{\"requestID\":\"500001\",\"address\":\"天河路1号\","
				+ "\"auntGroup\":\"2004\",\"interviewTime\":\"" + time + "\"}");
		final MainActivity main = home();
		AppTestSupport.waitFor(() -> requestRows(main).size() == 1);
		assertTrue(status(requestRows(main).get(0)).endsWith(" 15:00"));
	}

	@Test
	public void cancelledRequestLeavesTheHomeList() throws Exception {
		AppTestSupport.login("13800138000");
		AppTestSupport.call("client", "addClientRequest", "{\"demand\":\"3\",\"address\":\"天河花园3栋1202\"}");
		final MainActivity main = home();
		AppTestSupport.waitFor(() -> requestRows(main).size() == 2);

		requestRows(main).get(0).findViewById(R.id.btnMainRequestList_error).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Dialog reasons = ShadowDialog.getLatestDialog();
		// the options are readable on the dialog's white background
		for (int option : new int[] { R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4 }) {
			assertNotEquals(Color.WHITE, ((TextView) reasons.findViewById(option)).getCurrentTextColor());
		}
		reasons.findViewById(R.id.rb1).performClick();
		reasons.findViewById(R.id.renew_btn).performClick();
		AppTestSupport.waitFor(() -> requestRows(main).size() == 1);
	}

	@Test
	public void environmentSwitchSavesTheTypeAndRestarts() throws Exception {
		MainActivity main = home();
		main.findViewById(R.id.tv_menu_environment_change).performClick();
		IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(EnvironmentChangeActivity.class.getName(), opened.intent.getComponent().getClassName());

		EnvironmentChangeActivity change = Robolectric.buildActivity(EnvironmentChangeActivity.class,
				opened.intent).setup().get();
		ListView list = (ListView) change.findViewById(R.id.environment_list);
		shadowOf(list).populateItems();
		list.getChildAt(1).performClick(); // 线上测试
		assertEquals(2, ServerConfig.pathType);
		assertEquals(10000, shadowOf(change).getResultCode());
		assertTrue(change.isFinishing());

		shadowOf(main).receiveResult(opened.intent, 10000, null);
		assertEquals(WelcomeActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());

		// the next start reads the saved type back; the server setting still decides the address
		ServerConfig.pathType = 1;
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		assertEquals(2, ServerConfig.pathType);
		assertEquals(AppTestSupport.backend.baseUrl() + "app/", ServerConfig.getApiUrl(ServerConfig.pathType));
	}

	@Test
	public void pickedCityIsStoredAndShownOnTheHomeScreen() throws Exception {
		MainActivity main = home();
		assertEquals("广州", ((TextView) main.findViewById(R.id.tv_content_right)).getText().toString());
		main.findViewById(R.id.rl_set_citychange).performClick();
		IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(CityListActivity.class.getName(), opened.intent.getComponent().getClassName());

		CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, opened.intent).setup().get();
		final ListView list = (ListView) cities.findViewById(R.id.city_list_listview);
		AppTestSupport.waitFor(() -> list.getAdapter() != null);
		assertEquals(4, list.getAdapter().getCount()); // the app id header and three cities
		shadowOf(list).populateItems();
		list.getChildAt(2).performClick(); // 深圳
		assertEquals(100, shadowOf(cities).getResultCode());
		assertEquals("190300", AppConstants.cityCode);
		assertTrue(AppApplication.cityChanged);
		CommonPrefs.getInstance(cities);
		assertEquals("深圳", CommonPrefs.getCommonValue("cityName", ""));
		assertEquals("190300", ((CityBean) ObjectStorage.getObject("cityBean", cities)).getCityCode());

		shadowOf(main).receiveResult(opened.intent, 100, null);
		assertEquals("深圳", ((TextView) main.findViewById(R.id.tv_content_right)).getText().toString());
	}

	@Test
	public void locationFixFillsThePlaceAndSendsTheCity() throws Exception {
		System.setProperty("location.lat", "22.5400");
		System.setProperty("location.lng", "114.0550");
		System.setProperty("location.city", "深圳市");
		System.setProperty("location.district", "福田区");
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		AppTestSupport.waitFor(() -> AppTestSupport.backend.collected().contains("深圳市"));
		assertEquals("深圳", AppApplication.city);
		assertEquals("福田区", AppApplication.district);
		assertEquals(114.055, AppApplication.longitude, 1e-6);
		// outside 广州市 the default address type is taken and kept
		assertEquals(-1, ServerConfig.pathType);
	}
}
