package com.jaldevik.clienthousekeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaldevik.clienthousekeeping.activity.AuntMienActivity;
import com.jaldevik.clienthousekeeping.activity.AuntMienDetailActivity;
import com.jaldevik.clienthousekeeping.activity.DatePickerActivity;
import com.jaldevik.clienthousekeeping.activity.IndeterminacyNuresActivity;
import com.jaldevik.clienthousekeeping.activity.NearUserActivity;
import com.jaldevik.clienthousekeeping.activity.ReadAuntResumeActivity;
import com.jaldevik.clienthousekeeping.activity.ReadNurseActivity;
import com.jaldevik.clienthousekeeping.activity.SelectMyNeighborhoodActivity;
import com.jaldevik.clienthousekeeping.activity.SettingAuntInterviewActivity;
import com.jaldevik.clienthousekeeping.activity.dialog.LoginDialogActivity;
import com.jaldevik.clienthousekeeping.activity.dialog.QuestionDialogActivity;
import com.jaldevik.clienthousekeeping.activity.dialog.WaitReplyDialogActivity;
import com.jaldevik.clienthousekeeping.entity.ClientCommunityInfoBean;
import com.jaldevik.clienthousekeeping.entity.NeighborBestAuntBean;
import com.jaldevik.clienthousekeeping.main.MainActivity;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.widget.wheel.WheelView;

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

/** Workers, neighbourhood, consult, interview and nurse demand. */
@RunWith(RobolectricTestRunner.class)
public class WorkersTest {

	private static final String PHONE = "13800138000";

	@Before
	public void setUp() throws Exception {
		AppTestSupport.reset();
	}

	@After
	public void tearDown() {
		AppTestSupport.clearLocation();
	}

	/** The screen of that class started next, built with the intent the code made. */
	private static <T extends Activity> ActivityController<T> started(Activity from, Class<T> screen) throws Exception {
		final Intent[] intent = new Intent[1];
		AppTestSupport.waitFor(() -> {
			intent[0] = shadowOf(from).getNextStartedActivity();
			return intent[0] != null && intent[0].getComponent().getClassName().equals(screen.getName());
		});
		return Robolectric.buildActivity(screen, intent[0]).setup();
	}

	private static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
		return started(from, screen).get();
	}

	private static ListView loadedList(Activity activity, int id) throws Exception {
		final ListView list = (ListView) activity.findViewById(id);
		AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		return list;
	}

	private static String workerName(ListView list, int position) {
		return ((NeighborBestAuntBean) list.getAdapter().getItem(position)).getAuntName();
	}

	private static void search(AuntMienActivity mien, String keyword) {
		EditText edit = (EditText) mien.findViewById(R.id.auntmien_edit);
		edit.setText(keyword);
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	private static ActivityController<AuntMienActivity> openWorkers() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tv_menu_aunt_mien).performClick();
		return started(main, AuntMienActivity.class);
	}

	/** The seeded request 500001 as the home list shows it. */
	private static JsonObject request() throws Exception {
		return AppTestSupport.call("client", "getActiveAuntList", "{}").getAsJsonArray("data").get(0)
				.getAsJsonObject();
	}

	private static String chosen(String auntID) throws Exception {
		for (com.google.gson.JsonElement aunt : request().getAsJsonArray("auntList")) {
			if (auntID.equals(aunt.getAsJsonObject().get("auntID").getAsString())) {
				return aunt.getAsJsonObject().get("isUse").getAsString();
			}
		}
		return null;
	}

	@Test
	public void browseWorkersSearchAndBookFromDetail() throws Exception {
		AppTestSupport.login(PHONE);
		ActivityController<AuntMienActivity> screen = openWorkers();
		AuntMienActivity mien = screen.get();
		final ListView list = loadedList(mien, R.id.auntmien_listview);
		final int all = list.getAdapter().getCount();
		assertTrue(all > 1);

		// another place, chosen on the map, lists the workers there
		mien.findViewById(R.id.title_right).performClick();
		assertTrue(shadowOf(mien).getNextStartedActivity().getBooleanExtra("isMien", false));
		screen.newIntent(new Intent().putExtra("commumityName", "福田花园")
				.putExtra("communityLat", "22.5400").putExtra("communityLng", "114.0550"));
		AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 1 && "周美玲".equals(workerName(list, 0)));
		screen.newIntent(new Intent());
		AppTestSupport.waitFor(() -> list.getAdapter().getCount() == all);

		search(mien, "王");
		AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("王秀英", workerName(list, 0));

		list.getAdapter().getView(0, null, list).performClick();
		final AuntMienDetailActivity detail = next(mien, AuntMienDetailActivity.class);
		AppTestSupport.waitFor(() -> "王秀英".equals(((TextView) detail.findViewById(R.id.TextView9)).getText().toString()));
		detail.findViewById(R.id.Button01).performClick();
		Intent book = shadowOf(detail).getNextStartedActivity();
		assertEquals(DatePickerActivity.class.getName(), book.getComponent().getClassName());
		assertEquals("2001", book.getStringExtra("auntID"));
		detail.findViewById(R.id.call_service).performClick();
		assertEquals(Intent.ACTION_CALL, shadowOf(detail).getNextStartedActivity().getAction());

		// the keyword is kept for the next visit
		screen.pause().stop().destroy();
		CommonPrefs.getInstance(RuntimeEnvironment.getApplication());
		assertEquals("[\"王\"]", CommonPrefs.getCommonValue("searchHistoryOfJson", ""));
	}

	@Test
	public void emptySearchKeywordListsAllWorkers() throws Exception {
		AppTestSupport.login(PHONE);
		AuntMienActivity mien = openWorkers().get();
		final ListView list = loadedList(mien, R.id.auntmien_listview);
		final int all = list.getAdapter().getCount();
		search(mien, "王");
		AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
		search(mien, "  ");
		AppTestSupport.waitFor(() -> list.getAdapter().getCount() == all);
	}

	@Test
	public void neighbourhoodListsCommunitiesFiltersWorkersAndJoins() throws Exception {
		AppTestSupport.login("13800138009"); // a new client, no community yet
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tv_title_right).performClick();
		System.setProperty("location.lat", "23.1250");
		System.setProperty("location.lng", "113.2950");
		System.setProperty("location.city", "广州市");
		System.setProperty("location.address", "东山雅苑");
		final SelectMyNeighborhoodActivity select = next(main, SelectMyNeighborhoodActivity.class);
		// row 0 is the client's own community (none yet), then the city's others, nearest to the fix first
		AppTestSupport.waitFor(() -> {
			ListView list = (ListView) select.findViewById(R.id.neighborhood_list_view);
			return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 1
					&& "0.0km".equals(((ClientCommunityInfoBean) list.getAdapter().getItem(1)).getDistance());
		});
		ListView communities = loadedList(select, R.id.neighborhood_list_view);
		ClientCommunityInfoBean community = (ClientCommunityInfoBean) communities.getAdapter().getItem(1);
		assertEquals("东山雅苑", community.getCommunityName());
		communities.getAdapter().getView(1, null, communities)
				.findViewById(R.id.community_list_item_layout).performClick();
		final NearUserActivity near = next(select, NearUserActivity.class);
		final ListView workers = loadedList(near, R.id.lv_near_user);
		assertEquals(community.getCommunityName(),
				((TextView) near.findViewById(R.id.tv_select_myneighborhood_location_address)).getText().toString());

		near.findViewById(R.id.tv_see_all).performClick();
		PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		filter.getContentView().findViewById(R.id.tv_near_pop_recommend).performClick();
		AppTestSupport.waitFor(() -> workers.getAdapter().getCount() > 0
				&& ((NeighborBestAuntBean) workers.getAdapter().getItem(0)).getAuntClass() == 3);
		for (int i = 0; i < workers.getAdapter().getCount(); i++) {
			assertEquals(3, ((NeighborBestAuntBean) workers.getAdapter().getItem(i)).getAuntClass());
		}

		near.findViewById(R.id.tv_select_myneighborhood_location_setting).performClick();
		AppTestSupport.waitFor(() -> near.findViewById(R.id.tv_select_myneighborhood_location_setting)
				.getVisibility() == View.GONE);
		assertEquals(community.getId(), AppTestSupport.call("client", "getClientInfo", "{}")
				.getAsJsonObject("data").get("communityID").getAsString());

		// with a community stored, the same entry opens the neighbours directly
		AppTestSupport.login(PHONE);
		main.findViewById(R.id.tv_title_right).performClick();
		next(main, NearUserActivity.class);
	}

	@Test
	public void consultAFormerClientFromTheWorkersList() throws Exception {
		AppTestSupport.login(PHONE);
		AuntMienActivity mien = openWorkers().get();
		ListView list = loadedList(mien, R.id.auntmien_listview);
		int row = 0;
		while (!"张桂兰".equals(workerName(list, row))) {
			row++;
		}
		// 张桂兰 also served 黄女士 (1002) of the same community
		View neighbour = list.getAdapter().getView(row, null, list).findViewById(R.id.txt_item_aunt_client_name);
		// she has no skills: a recycled row of a skilled worker keeps none of its icons
		int skilled = 0;
		while (((NeighborBestAuntBean) list.getAdapter().getItem(skilled)).getAuntSkill().isEmpty()) {
			skilled++;
		}
		View recycled = list.getAdapter().getView(row, list.getAdapter().getView(skilled, null, list), list);
		assertEquals(0, ((ViewGroup) recycled.findViewById(R.id.layout_item_aunt_skills)).getChildCount());
		assertEquals(View.VISIBLE, ((View) neighbour.getParent()).getVisibility());
		// a worker who served no one of this community shows no neighbour row
		int alone = 0;
		while (((NeighborBestAuntBean) list.getAdapter().getItem(alone)).getClientInfo().getClientID() != null) {
			alone++;
		}
		assertEquals(View.GONE, list.getAdapter().getView(alone, null, list)
				.findViewById(R.id.layout_item_aunt_client).getVisibility());
		neighbour.performClick();
		QuestionDialogActivity question = next(mien, QuestionDialogActivity.class);
		((CheckBox) question.findViewById(R.id.question_check_box_one)).setChecked(true);
		((EditText) question.findViewById(R.id.question_content_edit)).setText("谢谢");
		question.findViewById(R.id.question_btn_send).performClick();
		next(question, WaitReplyDialogActivity.class);

		AppTestSupport.login("13800138002");
		JsonObject asked = AppTestSupport.call("client", "getClientConsultList", "{\"nowPage\":1,\"perPage\":20}")
				.getAsJsonArray("data").get(0).getAsJsonObject();
		assertEquals("阿姨做事细心吗？谢谢", asked.get("CC_Message").getAsString());
		assertEquals("1001", asked.get("CC_ClientID").getAsString());
	}

	@Test
	public void emptyConsultMessageIsRefusedAndTheDialogStays() throws Exception {
		AppTestSupport.login(PHONE);
		CommonPrefs.getInstance(RuntimeEnvironment.getApplication());
		CommonPrefs.putCommonValue("consultClientID", "1002");
		final QuestionDialogActivity question = Robolectric.buildActivity(QuestionDialogActivity.class).setup().get();
		question.findViewById(R.id.question_btn_send).performClick();
		AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
		assertFalse(question.isFinishing());
		assertEquals(null, shadowOf(question).getNextStartedActivity());
	}

	@Test
	public void consultWithoutLoginAsksToVerifyThePhone() throws Exception {
		CommonPrefs.getInstance(RuntimeEnvironment.getApplication());
		CommonPrefs.putCommonValue("consultClientID", "1002");
		QuestionDialogActivity question = Robolectric.buildActivity(QuestionDialogActivity.class).setup().get();
		((EditText) question.findViewById(R.id.question_content_edit)).setText("阿姨好吗");
		question.findViewById(R.id.question_btn_send).performClick();
		Intent login = shadowOf(question).getNextStartedActivity();
		assertEquals(LoginDialogActivity.class.getName(), login.getComponent().getClassName());
		assertTrue(login.getBooleanExtra("isVertifyLogin", false));
		assertEquals("阿姨好吗", CommonPrefs.getCommonValue("message", ""));
	}

	/** The home list's row of the seeded request 500001 (matched with 2004 and 2005). */
	private static View requestRow(MainActivity main) throws Exception {
		AppTestSupport.waitFor(() -> main.findViewById(R.id.home_order_list) != null
				&& ((ViewGroup) main.findViewById(R.id.home_order_list)).getChildCount() > 0);
		ViewGroup list = (ViewGroup) main.findViewById(R.id.home_order_list);
		int i = 0;
		while (list.getChildAt(i).findViewById(R.id.btnMainRequestList_pay) == null) {
			i++;
		}
		return list.getChildAt(i);
	}

	/** Opens the résumé of the home row's worker card at that position, as a tap on her picture does. */
	private static ReadAuntResumeActivity resume(MainActivity main, int card) throws Exception {
		ViewGroup cards = (ViewGroup) ((ViewGroup) requestRow(main).findViewById(R.id.llMainRequestList_info_mie)).getChildAt(0);
		cards.getChildAt(card).findViewById(R.id.imageView_inforW).performClick();
		return next(main, ReadAuntResumeActivity.class);
	}

	@Test
	public void chooseAndCancelForInterviewThenScheduleIt() throws Exception {
		AppTestSupport.login(PHONE);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ReadAuntResumeActivity read = resume(main, 0);
		assertEquals(System.getProperty("server.base") + "clientApp/auntResume.php?auntID=2004&clientID=1001",
				shadowOf((WebView) read.findViewById(R.id.webview)).getLastLoadedUrl());
		read.findViewById(R.id.select).performClick();
		AppTestSupport.waitFor(read::isFinishing);
		assertEquals("y", chosen("2004"));

		read = resume(main, 0);
		read.findViewById(R.id.cancel).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnRight).performClick();
		AppTestSupport.waitFor(read::isFinishing);
		assertEquals("n", chosen("2004"));

		// both chosen on their résumés; 安排面试 on the home row takes them
		for (int card = 0; card < 2; card++) {
			final ReadAuntResumeActivity choose = resume(main, card);
			choose.findViewById(R.id.select).performClick();
			AppTestSupport.waitFor(choose::isFinishing);
		}
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		requestRow(main).findViewById(R.id.btnMainRequestList_pay).performClick();
		ActivityController<SettingAuntInterviewActivity> screen = started(main, SettingAuntInterviewActivity.class);
		final SettingAuntInterviewActivity interview = screen.get();
		interview.findViewById(R.id.tv_interview_date).performClick();
		View wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((WheelView) wheels.findViewById(R.id.year)).setCurrentItem(1); // next year
		wheels.findViewById(R.id.tv_select_time_dialog_finish).performClick();
		interview.findViewById(R.id.tv_interview_address).performClick();
		assertTrue(shadowOf(interview).getNextStartedActivity().getBooleanExtra("isNurse", false));
		// the address picker comes back to this screen with the chosen place
		screen.newIntent(new Intent().putExtra("name", "天河花园").putExtra("address", "天河路1号"));
		interview.findViewById(R.id.btn_submit_interview_info).performClick();
		AppTestSupport.waitFor(interview::isFinishing);
		assertEquals(3, request().get("status").getAsInt());
		assertTrue(request().get("interviewTime").getAsString().length() > 0);
		assertEquals("天河路1号", request().get("interviewAddress").getAsString());
		assertEquals("y", chosen("2004"));
		assertEquals("y", chosen("2005"));
	}

	@Test
	public void nurseDemandDetailAndUndecidedInfo() throws Exception {
		AppTestSupport.login(PHONE);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadNurseActivity.class)
				.putExtra("requestID", "500001");
		final ReadNurseActivity nurse = Robolectric.buildActivity(ReadNurseActivity.class, intent).setup().get();
		AppTestSupport.waitFor(() -> nurse.findViewById(R.id.contentScroll).getVisibility() == View.VISIBLE);
		assertEquals("李管家", ((TextView) nurse.findViewById(R.id.name)).getText().toString());
		assertEquals("工资范围：4000-5000元/月", ((TextView) nurse.findViewById(R.id.salary)).getText().toString());

		IndeterminacyNuresActivity undecided = Robolectric.buildActivity(IndeterminacyNuresActivity.class).setup().get();
		undecided.findViewById(R.id.consult_bt).performClick();
		assertTrue(undecided.isFinishing());
	}
}
