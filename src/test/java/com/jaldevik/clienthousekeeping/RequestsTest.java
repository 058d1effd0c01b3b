package com.jaldevik.clienthousekeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaldevik.clienthousekeeping.activity.AuntMienActivity;
import com.jaldevik.clienthousekeeping.activity.AuntMienDetailActivity;
import com.jaldevik.clienthousekeeping.activity.BecomeVIPActivity;
import com.jaldevik.clienthousekeeping.activity.InfantCareOrderActivity;
import com.jaldevik.clienthousekeeping.activity.LongTermOrderActivity;
import com.jaldevik.clienthousekeeping.activity.NannyOrderActivity;
import com.jaldevik.clienthousekeeping.activity.PickerServiceAddressActivity;
import com.jaldevik.clienthousekeeping.activity.SelectServiceAddressActivity;
import com.jaldevik.clienthousekeeping.dialog.BackToMainDialog;
import com.jaldevik.clienthousekeeping.entity.NeighborBestAuntBean;
import com.jaldevik.clienthousekeeping.main.MainActivity;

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

/** Long-term, nanny and infant-care requests, and the service address on the map. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

	private static final String PHONE = "13800138000";

	@Before
	public void setUp() throws Exception {
		AppTestSupport.reset();
		AppTestSupport.login(PHONE);
	}

	@After
	public void tearDown() {
		AppTestSupport.clearLocation();
	}

	private static <T extends Activity> T open(Class<T> screen, int addressView) throws Exception {
		return open(Robolectric.buildActivity(screen, new Intent()), addressView);
	}

	private static <T extends Activity> T open(ActivityController<T> screen, final int addressView) throws Exception {
		final T activity = screen.setup().get();
		// the latest service address comes from the server
		AppTestSupport.waitFor(() -> text(activity, addressView).length() > 0);
		return activity;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Submits and waits for the dialog that leads back home; answers the stored request's detail. */
	private static JsonObject submit(Activity activity, int button) throws Exception {
		activity.findViewById(button).performClick();
		AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BackToMainDialog
				&& ShadowDialog.getLatestDialog().isShowing());
		JsonObject row = newRequests().get(0).getAsJsonObject();
		return AppTestSupport.call("client", "getRequestInfo",
				"{\"requestID\":\"" + row.get("requestID").getAsString() + "\"}").getAsJsonObject("data");
	}

	/** The client's requests in home's active list, other than the seeded one. */
	private static JsonArray newRequests() throws Exception {
		JsonArray requests = new JsonArray();
		for (JsonElement e : AppTestSupport.call("client", "getActiveAuntList", "{}").getAsJsonArray("data")) {
			JsonObject row = e.getAsJsonObject();
			if ("request".equals(row.get("type").getAsString()) && !"500001".equals(row.get("requestID").getAsString())) {
				requests.add(row);
			}
		}
		return requests;
	}

	private static String info(JsonObject detail, String title) {
		for (JsonElement e : detail.getAsJsonArray("info")) {
			if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
				return e.getAsJsonObject().get("value").getAsString();
			}
		}
		return null;
	}

	private static void assertOpensVip(Activity activity, int button, int type) {
		activity.findViewById(button).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(BecomeVIPActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(type, next.getIntExtra("type", -1));
	}

	@Test
	public void longTermRequestFromAWorkersPageNamesHerAndIsListedOnHome() throws Exception {
		// 阿姨风采 → the first worker → 住家
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tv_menu_aunt_mien).performClick();
		AuntMienActivity mien = Robolectric.buildActivity(AuntMienActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		final ListView workers = (ListView) mien.findViewById(R.id.auntmien_listview);
		AppTestSupport.waitFor(() -> workers.getAdapter() != null && workers.getAdapter().getCount() > 0);
		NeighborBestAuntBean worker = (NeighborBestAuntBean) workers.getAdapter().getItem(0);
		workers.getAdapter().getView(0, null, workers).performClick();
		final AuntMienDetailActivity page = Robolectric.buildActivity(AuntMienDetailActivity.class,
				shadowOf(mien).getNextStartedActivity()).setup().get();
		AppTestSupport.waitFor(() -> text(page, R.id.TextView9).length() > 0);
		page.findViewById(R.id.button_liveInOrder).performClick();
		LongTermOrderActivity activity = open(Robolectric.buildActivity(LongTermOrderActivity.class,
				shadowOf(page).getNextStartedActivity()), R.id.address_txt);
		String description = activity.getString(R.string.new_order_desc, worker.getAuntName(), worker.getId());
		assertEquals(description, text(activity, R.id.desc_edit));

		String address = text(activity, R.id.address_txt);
		activity.findViewById(R.id.child_picker).performClick();
		activity.findViewById(R.id.clean_picker).performClick();
		((ViewGroup) activity.findViewById(R.id.group_layout)).getChildAt(2).performClick();
		type(activity, R.id.name_edit, "林先生");
		type(activity, R.id.et_contact_number, PHONE);

		JsonObject detail = submit(activity, R.id.order_short_term_btn);
		assertEquals("家务、带孩子、保洁", info(detail, "服务内容"));
		assertEquals(description, info(detail, "具体要求"));
		assertEquals(address, info(detail, "服务地址"));
		assertEquals(PHONE, info(detail, "联系电话"));
	}

	@Test
	public void requestWithoutPhoneIsRefusedOnTheScreen() throws Exception {
		LongTermOrderActivity activity = open(LongTermOrderActivity.class, R.id.address_txt);
		type(activity, R.id.name_edit, "林先生");
		type(activity, R.id.et_contact_number, "");
		activity.findViewById(R.id.order_short_term_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.longterm_input_phone_hint), ShadowToast.getTextOfLatestToast());
		assertEquals(0, newRequests().size());
	}

	@Test
	public void nannyRequestSendsRemarkAndSalaryRange() throws Exception {
		ActivityController<NannyOrderActivity> screen = Robolectric.buildActivity(NannyOrderActivity.class, new Intent());
		NannyOrderActivity activity = open(screen, R.id.tv_address);
		// the address row: an address chosen on the address screen comes back to this screen
		activity.findViewById(R.id.tv_address).performClick();
		SelectServiceAddressActivity select = Robolectric.buildActivity(SelectServiceAddressActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		type(select, R.id.tv_activity_select_service_current_address, "天河城");
		select.findViewById(R.id.tv_confirm).performClick();
		Intent back = shadowOf(select).getNextStartedActivity();
		assertEquals(NannyOrderActivity.class.getName(), back.getComponent().getClassName());
		screen.newIntent(back);
		activity.findViewById(R.id.pv_two).performClick();
		activity.findViewById(R.id.pv_four).performClick();
		type(activity, R.id.et_remark, "周末休息");
		type(activity, R.id.et_contacts, "林先生");
		type(activity, R.id.et_mobile_number, PHONE);

		JsonObject detail = submit(activity, R.id.tv_submit_order);
		assertEquals("周一至周五、周六、节假日", info(detail, "服务内容"));
		assertEquals("周末休息", info(detail, "具体要求"));
		assertEquals("天河城", info(detail, "服务地址"));
		assertEquals("2700-4000元/月", detail.get("salaryRange").getAsString());
		// 住家 sends no hours
		assertEquals(null, info(detail, "服务时段"));
		assertOpensVip(activity, R.id.text_right, 0);
	}

	@Test
	public void nannyRequestByTheHourSendsTheHoursPicked() throws Exception {
		NannyOrderActivity activity = open(NannyOrderActivity.class, R.id.tv_address);
		activity.findViewById(R.id.pv_long_interval).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// drag the hours bar's thumbs (hours from 6:00) to 8:00 and 18:00
		View hours = activity.findViewById(R.id.range_bar_day);
		drag(hours, 20, 2);
		drag(hours, 20, 12);
		assertEquals("8:00-18:00", text(activity, R.id.tv_start_time));
		type(activity, R.id.et_contacts, "林先生");
		type(activity, R.id.et_mobile_number, PHONE);

		JsonObject detail = submit(activity, R.id.tv_submit_order);
		assertEquals("8:00-18:00", info(detail, "服务时段"));
	}

	/** A touch on the range bar (ticks 0..max) at the tick, as a finger puts it there. */
	private static void drag(View bar, int max, int tick) {
		float radius = 10 * bar.getResources().getDisplayMetrics().density;
		float x = radius + (bar.getWidth() - 2 * radius) * tick / max;
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.getHeight() / 2f, 0));
		}
	}

	@Test
	public void infantCareRequestSendsDueDateAgesAndSalary() throws Exception {
		InfantCareOrderActivity activity = open(InfantCareOrderActivity.class, R.id.address_tv);
		activity.findViewById(R.id.time_text).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.date_wheel_confirm_button).performClick();
		String dueDate = text(activity, R.id.time_text);
		assertFalse(dueDate.equals(activity.getString(R.string.infant_day_unselected)));
		activity.findViewById(R.id.weekday1_picker).performClick();
		type(activity, R.id.contact_et, "林先生");
		type(activity, R.id.phone_et, PHONE);

		JsonObject detail = submit(activity, R.id.submit_bt);
		assertEquals("育婴师", info(detail, "服务内容"));
		assertEquals(dueDate, info(detail, "预产期"));
		assertEquals("35-50岁", detail.get("ageRange").getAsString());
		assertEquals("5600-7600元/月", detail.get("salaryRange").getAsString());
		assertOpensVip(activity, R.id.tvRight, 1);
	}

	@Test
	public void mapPicksPlaceNearCentreOrByKeyword() throws Exception {
		System.setProperty("location.lat", "23.1550");
		System.setProperty("location.lng", "113.2650");
		System.setProperty("location.city", "广州市");
		AppApplication.city = null;
		Intent intent = new Intent().putExtra("isOrder", true);
		final PickerServiceAddressActivity activity = Robolectric
				.buildActivity(PickerServiceAddressActivity.class, intent).setup().get();
		// the located centre is reverse geocoded into the nearby list, nearest first
		final ListView nearby = (ListView) activity.findViewById(R.id.lv_store);
		AppTestSupport.waitFor(() -> nearby.getAdapter().getCount() > 0);
		assertEquals("广州火车站", text(nearby.getAdapter().getView(0, null, nearby), R.id.poi_text_name));

		type(activity, R.id.service_search_input, "天河城");
		final ListView found = (ListView) activity.findViewById(R.id.service_list_view);
		AppTestSupport.waitFor(() -> found.getVisibility() == View.VISIBLE && found.getAdapter().getCount() > 0);
		found.getAdapter().getView(0, null, found).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SelectServiceAddressActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("天河城", next.getStringExtra("name"));
		assertEquals("广州市天河区天河路208号", next.getStringExtra("address"));
		assertTrue(next.hasExtra("communityLat"));
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
