package com.jaldevik.clienthousekeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.activity.AboutUsActivity;
import com.jaldevik.clienthousekeeping.activity.LifeDetailActivity;
import com.jaldevik.clienthousekeeping.activity.LifeInformationActivity;
import com.jaldevik.clienthousekeeping.activity.LifeServiceActivity;
import com.jaldevik.clienthousekeeping.activity.ShareChannelActivity;
import com.jaldevik.clienthousekeeping.activity.WebViewActivity;
import com.jaldevik.clienthousekeeping.activity.WeiboShareActivity;
import com.jaldevik.clienthousekeeping.activity.WelcomeActivity;
import com.jaldevik.clienthousekeeping.constants.AppConstants;
import com.jaldevik.clienthousekeeping.entity.LifeInformationBean;
import com.jaldevik.clienthousekeeping.main.MainActivity;
import com.jaldevik.clienthousekeeping.request.AssessDataCache;
import com.jaldevik.clienthousekeeping.request.SystemInfoStorage;
import com.jaldevik.clienthousekeeping.service.AppRegister;
import com.jaldevik.clienthousekeeping.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Articles, life services, about, sharing, web pages, update check, WeChat registration. */
@RunWith(RobolectricTestRunner.class)
public class LifeTest {

	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		AppTestSupport.reset();
		main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
	}

	@After
	public void tearDown() {
		IWXAPI.setPaidForTest(false);
	}

	private static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private <T extends Activity> T fromMenu(int id, Class<T> screen) {
		main.findViewById(id).performClick();
		return next(main, screen);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void articlesFromTheMenuAreNewUntilReadAndOpenTheirPage() throws Exception {
		final LifeInformationActivity articles = fromMenu(R.id.tv_menu_life_information, LifeInformationActivity.class);
		final ListView list = (ListView) articles.findViewById(R.id.data_list);
		AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 3);
		LifeInformationBean newest = (LifeInformationBean) list.getAdapter().getItem(0);
		assertEquals("春季大扫除的五个小技巧", newest.getSI_Title());
		assertTrue(newest.isNewMessage());
		list.getAdapter().getView(0, null, list).performClick();
		Intent page = shadowOf(articles).getNextStartedActivity();
		assertEquals(2, page.getIntExtra("tag", 0));
		assertTrue(page.getStringExtra("webContentUrl").endsWith("mobile/article.html?id=a1"));

		final ListView again = (ListView) fromMenu(R.id.tv_menu_life_information, LifeInformationActivity.class)
				.findViewById(R.id.data_list);
		AppTestSupport.waitFor(() -> again.getAdapter().getCount() == 3);
		assertFalse(((LifeInformationBean) again.getAdapter().getItem(0)).isNewMessage());
	}

	@Test
	public void articlesLeftBeforeTheirAnswerDropIt() throws Exception {
		LifeInformationActivity articles = fromMenu(R.id.tv_menu_life_information, LifeInformationActivity.class);
		final View loading = articles.findViewById(R.id.common_loadingimg_iv);
		articles.findViewById(R.id.back_button).performClick();
		assertTrue(articles.isFinishing());
		AppTestSupport.waitFor(() -> !loading.isShown());
	}

	@Test
	public void lifeServicesOpenTheirSubclassesAndPrices() throws Exception {
		LifeServiceActivity services = fromMenu(R.id.tv_menu_service, LifeServiceActivity.class);
		final GridView grid = (GridView) services.findViewById(R.id.data_grid);
		AppTestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
		shadowOf(grid).performItemClick(0);
		LifeDetailActivity detail = next(services, LifeDetailActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		ListView subclasses = (ListView) detail.findViewById(R.id.fl_content).findViewById(R.id.base_list_view);
		assertEquals(2, subclasses.getAdapter().getCount());
		ListView prices = (ListView) detail.findViewById(R.id.life_service_detail).findViewById(R.id.base_list_view);
		assertEquals(2, prices.getAdapter().getCount());

		shadowOf(subclasses).performItemClick(1);
		shadowOf(Looper.getMainLooper()).idle();
		prices = (ListView) detail.findViewById(R.id.life_service_detail).findViewById(R.id.base_list_view);
		assertEquals(1, prices.getAdapter().getCount());
	}

	@Test
	public void aboutShowsVersionAndHotlineAndSharesTheApp() throws Exception {
		AboutUsActivity about = fromMenu(R.id.rl_set_aboutus, AboutUsActivity.class);
		assertEquals("版本号：1.0", text(about, R.id.about_version_code));
		assertTrue(text(about, R.id.about_kefu_textview).endsWith(AppConstants.hotline));
		about.findViewById(R.id.about_comment_textview).performClick();
		assertEquals("market://details?id=" + about.getPackageName(),
				shadowOf(about).getNextStartedActivity().getDataString());
		// the share link: the download page named by the system config that the start stored
		SystemInfoStorage.getInstance(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
		AppTestSupport.waitFor(() -> SystemInfoStorage.loadSystemInfo() != null);
		AssessDataCache.clear();
		about.findViewById(R.id.about_share_textview).performClick();
		Intent share = shadowOf(about).getNextStartedActivity();
		assertEquals(ShareChannelActivity.class.getName(), share.getComponent().getClassName());
		assertEquals(3, share.getIntExtra("tag", 0));
		assertEquals(System.getProperty("server.base") + "mobile/download.html", share.getStringExtra("shareUrl"));
	}

	private ShareChannelActivity chooser() {
		Intent intent = new Intent(main, ShareChannelActivity.class).putExtra("tag", 3)
				.putExtra("shareUrl", "http://127.0.0.1/a.html").putExtra("shareContent", "资讯");
		return Robolectric.buildActivity(ShareChannelActivity.class, intent).setup().get();
	}

	@Test
	public void shareChannelsTellNotInstalledOrCancelled() throws Exception {
		ShareChannelActivity share = chooser();
		share.findViewById(R.id.iv_share_wechat).performClick();
		assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
		assertTrue(share.isFinishing());

		IWXAPI.setPaidForTest(true);
		share = chooser();
		share.findViewById(R.id.iv_share_friend_chat).performClick();
		WXEntryActivity answer = next(share, WXEntryActivity.class);
		assertEquals("已取消分享", ShadowToast.getTextOfLatestToast());
		assertTrue(answer.isFinishing());

		chooser().findViewById(R.id.iv_share_qq).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("分享取消", ShadowToast.getTextOfLatestToast());

		share = chooser();
		share.findViewById(R.id.iv_share_weibo).performClick();
		Intent intent = shadowOf(share).getNextStartedActivity();
		ActivityController<WeiboShareActivity> weibo = Robolectric.buildActivity(WeiboShareActivity.class, intent).setup();
		weibo.newIntent(shadowOf(weibo.get()).getNextStartedActivity());
		assertEquals("已取消分享", ShadowToast.getTextOfLatestToast());
		assertTrue(weibo.get().isFinishing());
	}

	@Test
	public void webPagesFromSettingsAndArticles() throws Exception {
		WebViewActivity terms = fromMenu(R.id.rl_set_termsuse, WebViewActivity.class);
		assertEquals("服务协议", text(terms, R.id.tv_title_name));
		assertEquals(System.getProperty("server.base") + "mobile/clientAgreement.html",
				shadowOf((android.webkit.WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());
		assertEquals(View.GONE, terms.findViewById(R.id.btn_menu_setting).getVisibility());

		WebViewActivity contact = fromMenu(R.id.rl_set_learnmore, WebViewActivity.class);
		assertEquals("联系我们", text(contact, R.id.tv_title_name));
		contact.findViewById(R.id.btn_menu_setting).performClick();
		assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).getText().toString()
				.endsWith(AppConstants.hotline));

		Intent push = new Intent(main, WebViewActivity.class).putExtra("tag", 2).putExtra("isWebUrl", true)
				.putExtra("webContentUrl", "http://127.0.0.1/a.html").putExtra("isPush", true);
		WebViewActivity article = Robolectric.buildActivity(WebViewActivity.class, push).setup().get();
		article.findViewById(R.id.btn_menu_setting).performClick();
		Intent share = shadowOf(article).getNextStartedActivity();
		assertEquals(ShareChannelActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("http://127.0.0.1/a.html", share.getStringExtra("shareUrl"));
		article.onBackPressed();
		assertEquals(WelcomeActivity.class.getName(),
				shadowOf(article).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void updateCheckFromSettingsTellsThereIsNone() {
		main.findViewById(R.id.rl_set_updateversion).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void weChatRefreshReachesTheRegistrationReceiver() {
		Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
		boolean found = false;
		for (android.content.BroadcastReceiver receiver : shadowOf(RuntimeEnvironment.getApplication())
				.getReceiversForIntent(refresh)) {
			found |= receiver instanceof AppRegister;
		}
		assertTrue(found);
	}
}
