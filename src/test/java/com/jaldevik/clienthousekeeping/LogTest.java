package com.jaldevik.clienthousekeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.jaldevik.clienthousekeeping.activity.FeedbackActivity;
import com.jaldevik.clienthousekeeping.activity.WelcomeActivity;
import com.jaldevik.clienthousekeeping.main.MainActivity;
import com.jaldevik.log.api.AnalyticsInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The local log store and its upload, the competing apps reported at the start. */
@RunWith(RobolectricTestRunner.class)
public class LogTest {

	@Test
	public void storeCountsAndPagesTheRecords() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		for (int i = 0; i < 11; i++) {
			AnalyticsInit.addLog(context, "1001", "site" + i, "");
			Thread.sleep(2);
		}
		assertEquals(11, AnalyticsInit.countUnsynced(context));
		assertEquals(10, AnalyticsInit.queryUnsyncedLogs(context, 0).size());
		assertEquals("site10", AnalyticsInit.queryUnsyncedLogs(context, 1).get(0).getSite());
	}

	@Test
	public void mainScreenSendsTheRecordsStoredWhileAwayAndTheServerKeepsThem() throws Exception {
		AppTestSupport.reset();
		AppTestSupport.login("13800138000");
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		main.get().findViewById(R.id.rl_set_feedback).performClick();
		Intent opened = shadowOf(main.get()).getNextStartedActivity();
		main.pause().stop();
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, opened).setup().get();
		feedback.findViewById(R.id.left_img).performClick();
		main.restart().start().resume();
		AppTestSupport.waitFor(() -> AppTestSupport.backend.collected().split("\"site\"").length == 3);
		String kept = AppTestSupport.backend.collected();
		for (String site : new String[] { "M.1.3.1", "M.1.3.1-A" }) {
			assertTrue(site, kept.contains("\"site\":\"" + site + "\""));
		}
	}

	@Test
	public void startReportsAnInstalledCompetingApp() throws Exception {
		AppTestSupport.reset();
		PackageInfo other = new PackageInfo();
		other.packageName = "com.example.helper";
		other.applicationInfo = new ApplicationInfo();
		other.applicationInfo.packageName = other.packageName;
		other.applicationInfo.nonLocalizedLabel = "阿姨帮";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		AppTestSupport.waitFor(() -> AppTestSupport.backend.collected().contains("\"competingProduct\":\"5\""));
	}
}
