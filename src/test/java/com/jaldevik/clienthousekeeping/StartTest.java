package com.jaldevik.clienthousekeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.activity.GuideActivity;
import com.jaldevik.clienthousekeeping.activity.WelcomeActivity;
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.entity.CityBean;
import com.jaldevik.clienthousekeeping.entity.SystemInfoBean;
import com.jaldevik.clienthousekeeping.main.MainActivity;
import com.jaldevik.clienthousekeeping.request.CityManager;
import com.jaldevik.clienthousekeeping.request.SystemInfoStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start, splash → guide → main screen, and the start's server calls. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() throws Exception {
		AppTestSupport.reset();
	}

	private static String nextScreen(final Activity from) throws Exception {
		AppTestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void firstLaunchGoesFromWelcomeToGuide() throws Exception {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertEquals(GuideActivity.class.getName(), nextScreen(welcome));
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void guideStartOpensMainAndNextLaunchSkipsGuide() throws Exception {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		View start = guide.findViewById(R.id.btn_start);
		assertEquals(View.GONE, start.getVisibility());
		((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(3);
		assertEquals(View.VISIBLE, start.getVisibility());
		start.performClick();
		assertEquals(MainActivity.class.getName(), nextScreen(guide));

		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertEquals(MainActivity.class.getName(), nextScreen(welcome));
	}

	@Test
	public void startStoresSystemConfigAndCityListFromServer() throws Exception {
		final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		SystemInfoStorage.getInstance(welcome);
		AppTestSupport.waitFor(() -> SystemInfoStorage.loadSystemInfo() != null);
		String slogan = ((SystemInfoBean) SystemInfoStorage.loadSystemInfo()).getHomeSlogan();
		assertTrue(slogan.length() > 0);

		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
		CityManager.getInstance(main);
		AppTestSupport.waitFor(() -> CityManager.getCityList() != null);
		boolean defaultCity = false;
		for (CityBean city : CityManager.getCityList()) {
			defaultCity |= AppConstants.cityCode.equals(city.getCityCode());
		}
		assertTrue(defaultCity);
		// logged out, the main screen's landing shows the stored config's slogan
		assertEquals(slogan,
				((TextView) main.findViewById(R.id.tv_unlogin_main_tip)).getText().toString());
	}
}
