package com.jaldevik.clienthousekeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jaldevik.clienthousekeeping.activity.ActivateActivity;
import com.jaldevik.clienthousekeeping.activity.ActivateFailedActivity;
import com.jaldevik.clienthousekeeping.activity.AuntDetailActivity;
import com.jaldevik.clienthousekeeping.activity.AuntEvaluateActivity;
import com.jaldevik.clienthousekeeping.activity.AuntResumeActivity;
import com.jaldevik.clienthousekeeping.activity.AuntResumeDetailActivity;
import com.jaldevik.clienthousekeeping.activity.CommentActivity;
import com.jaldevik.clienthousekeeping.activity.CommonCommentSuccessActivity;
import com.jaldevik.clienthousekeeping.activity.HistoryRecordActivity;
import com.jaldevik.clienthousekeeping.activity.MessageNotificationActivity;
import com.jaldevik.clienthousekeeping.activity.MyAuntActivity;
import com.jaldevik.clienthousekeeping.activity.MyInfoActivity;
import com.jaldevik.clienthousekeeping.activity.MyMessageActivity;
import com.jaldevik.clienthousekeeping.activity.OrderDetailActivity;
import com.jaldevik.clienthousekeeping.activity.OrderSuccessActivity;
import com.jaldevik.clienthousekeeping.activity.PayActivity;
import com.jaldevik.clienthousekeeping.activity.PayoffActivity;
import com.jaldevik.clienthousekeeping.activity.SelectAuntTypeActivity;
import com.jaldevik.clienthousekeeping.activity.SelectServiceAddressActivity;
import com.jaldevik.clienthousekeeping.activity.ServiceDetailActivity;
import com.jaldevik.clienthousekeeping.activity.ServiceFinishActivity;
import com.jaldevik.clienthousekeeping.activity.WhyCodeActivity;
import com.jaldevik.clienthousekeeping.entity.AuntBean;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.main.MainActivity;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.request.FileCache;
import com.jaldevik.clienthousekeeping.widget.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The older version's screens, started as their callers start them. */
@RunWith(RobolectricTestRunner.class)
public class OlderTest {

	@Before
	public void setUp() throws Exception {
		AppTestSupport.reset();
	}

	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static Intent next(final Activity from) throws Exception {
		AppTestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static JsonObject data(String bean, String action, String param) throws Exception {
		return AppTestSupport.call(bean, action, param).getAsJsonObject("data");
	}

	@Test
	public void filterPicksWorkersAndGalleryBooksTheOneShown() throws Exception {
		SelectAuntTypeActivity filter = start(SelectAuntTypeActivity.class, new Intent());
		filter.findViewById(R.id.rb_activity_select_aunt_type_worktime3).performClick();
		filter.findViewById(R.id.tv_head_save).performClick();
		assertEquals(9900, shadowOf(filter).getResultCode());
		String experience = shadowOf(filter).getResultIntent().getStringExtra("experience");
		assertEquals("3", experience);
		assertEquals("3", CommonPrefs.getCommonValue("select_type_experience", ""));

		// the aunt tab's list with that filter: workers with more than three years
		ArrayList<AuntBean> aunts = new Gson().fromJson(AppTestSupport.call("aunt", "getAuntList",
				"{\"experience\":\"3\",\"nowPage\":1,\"perPage\":10}").get("data"),
				new TypeToken<ArrayList<AuntBean>>() {}.getType());
		assertEquals(3, aunts.size());
		AuntDetailActivity gallery = start(AuntDetailActivity.class, new Intent().putExtra("auntlist", aunts)
				.putExtra("selectExperience", experience));
		assertEquals(aunts.get(0).getAB_Name(), text(gallery, R.id.tv_aunt_list_item_name));
		gallery.findViewById(R.id.iv_activity_aunt_detail_right).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(aunts.get(1).getAB_Name(), text(gallery, R.id.tv_aunt_list_item_name));
		gallery.findViewById(R.id.btn_title_bottom_confirm).performClick();
		Intent order = shadowOf(gallery).getNextStartedActivity();
		assertEquals(ServiceDetailActivity.class.getName(), order.getComponent().getClassName());
		assertEquals(aunts.get(1).getAuntID(), order.getStringExtra("auntIDs"));
	}

	@Test
	public void reviewsOfAWorker() throws Exception {
		final AuntEvaluateActivity reviews = start(AuntEvaluateActivity.class, new Intent().putExtra("auntID", "2001"));
		AppTestSupport.waitFor(() -> "王秀英".equals(text(reviews, R.id.tv_activity_aunt_getrate_name)));
		ListView list = (ListView) reviews.findViewById(R.id.lv_activity_aunt_getrate_listview);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("非常满意", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_content)).getText());
		assertEquals(100, ((RatingBar) reviews.findViewById(R.id.rb_activity_aunt_getrate_ratingbar)).getProgress());
	}

	@Test
	public void resumeIsChosenAndOpensItsDetail() throws Exception {
		final AuntResumeActivity resume = start(AuntResumeActivity.class,
				new Intent().putExtra("auntID", "2004").putExtra("isSelect", false));
		AppTestSupport.waitFor(() -> "陈玉珍".equals(text(resume, R.id.tv_aunt_name)));
		assertEquals("天河家政服务中心", text(resume, R.id.company_name));
		resume.findViewById(R.id.rl_aunt_info).performClick();
		AuntResumeDetailActivity detail = start(AuntResumeDetailActivity.class, next(resume));
		assertEquals("陈玉珍", text(detail, R.id.tv_aunt_name));
		assertEquals(1, ((ListView) detail.findViewById(R.id.lv_service_list)).getAdapter().getCount());
		resume.findViewById(R.id.cb_title_bottom_select).performClick();
		assertEquals("取消选择", text(resume, R.id.tv_title_bottom_select));
		resume.findViewById(R.id.btn_title_bottom_confirm).performClick();
		assertEquals(100, shadowOf(resume).getResultCode());
		assertTrue(shadowOf(resume).getResultIntent().getBooleanExtra("isSelect", false));
	}

	@Test
	public void orderForTheChosenWorker() throws Exception {
		AppTestSupport.login("13800138000");
		ActivityController<ServiceDetailActivity> screen = Robolectric.buildActivity(ServiceDetailActivity.class,
				new Intent().putExtra("status", "1").putExtra("auntIDs", "2004").putExtra("aunt_number", 1)).setup();
		final ServiceDetailActivity order = screen.get();
		assertEquals("已选择1位阿姨", text(order, R.id.tv_select_aunt_tip));
		order.findViewById(R.id.rl_activity_select_service_time).performClick();
		View wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((WheelView) wheels.findViewById(R.id.year)).setCurrentItem(1);
		wheels.findViewById(R.id.tv_select_time_dialog_finish).performClick();
		((EditText) order.findViewById(R.id.et_activity_select_service_content_remark)).setText("请带拖把");
		order.findViewById(R.id.rl_activity_select_service_address).performClick();
		screen.pause();
		Intent ask = next(order);
		SelectServiceAddressActivity picker = start(SelectServiceAddressActivity.class, ask);
		shadowOf(picker).setCallingActivity(order.getComponentName());
		((EditText) picker.findViewById(R.id.tv_activity_select_service_current_address)).setText("天河花园3栋1202");
		picker.findViewById(R.id.tv_confirm).performClick();
		shadowOf(order).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		screen.resume();
		assertEquals("请带拖把", text(order, R.id.et_activity_select_service_content_remark));
		order.findViewById(R.id.btn_activity_select_service_content_submit).performClick();
		assertEquals(OrderSuccessActivity.class.getName(), next(order).getComponent().getClassName());
		JsonObject created = data("order", "getOrderInfo", "{\"orderID\":\"800001\"}");
		assertEquals("2004", created.get("auntID").getAsString());
		assertEquals("天河花园3栋1202", created.get("address").getAsString());
	}

	@Test
	public void finishedOrderShowsTheBalance() throws Exception {
		AppTestSupport.login("13800138000");
		final ServiceFinishActivity finish = start(ServiceFinishActivity.class,
				new Intent().putExtra("orderPaymentType", "1").putExtra("succeed", "1"));
		AppTestSupport.waitFor(() -> "325.00".equals(text(finish, R.id.tv_activity_submit_success_time2)));
		assertEquals("325.00", ((ClientInfoBean) FileCache.readFile(finish, "client_info.ser")).getAvailableBalance());
	}

	@Test
	public void vipPlansLoadAndAlipayAnswersNotPaid() throws Exception {
		AppTestSupport.login("13800138000");
		final PayActivity pay = start(PayActivity.class, new Intent().putExtra("noOrder", true));
		AppTestSupport.waitFor(() -> ((ListView) pay.findViewById(R.id.lv_pay_plan)).getAdapter() != null);
		assertEquals(3, ((ListView) pay.findViewById(R.id.lv_pay_plan)).getAdapter().getCount());
		pay.findViewById(R.id.btn_pay).performClick();
		AppTestSupport.waitFor(() -> pay.getString(R.string.pay_cancel).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, shadowOf(pay).getNextStartedActivity());
	}

	@Test
	public void activationAnswersNotPaid() throws Exception {
		AppTestSupport.login("13800138000");
		final ActivateActivity activate = start(ActivateActivity.class, new Intent());
		final ListView plans = (ListView) activate.findViewById(R.id.lv_activity_activate_plan);
		AppTestSupport.waitFor(() -> plans.getAdapter().getCount() == 2);
		plans.getAdapter().getView(1, null, plans).performClick();
		activate.findViewById(R.id.btn_pay).performClick();
		assertEquals(ActivateFailedActivity.class.getName(), next(activate).getComponent().getClassName());
	}

	@Test
	public void ratingADoneOrder() throws Exception {
		AppTestSupport.login("13800138000");
		final CommentActivity comment = start(CommentActivity.class, new Intent().putExtra("orderID", "300002"));
		// the header names the order's worker, and four stars ask the high-star questions
		AppTestSupport.waitFor(() -> "王秀英".equals(text(comment, R.id.tv_aunt_list_item_name)));
		assertEquals("湖南", text(comment, R.id.tv_aunt_list_item_province));
		assertTrue(text(comment, R.id.tv_aunt_list_item_age).contains("45"));
		((RatingBar) comment.findViewById(R.id.rb_activity_comment)).setRating(4);
		ViewGroup questions = (ViewGroup) comment.findViewById(R.id.gv_comment_aunt_question);
		assertEquals(4, questions.getChildCount());
		assertEquals("准时上门", ((TextView) questions.getChildAt(0)).getText().toString());
		((EditText) comment.findViewById(R.id.et_activity_comment_content)).setText("做饭好吃");
		comment.findViewById(R.id.tv_activity_comment_submit).performClick();
		Intent done = next(comment);
		assertEquals(CommonCommentSuccessActivity.class.getName(), done.getComponent().getClassName());
		assertTrue(done.getBooleanExtra("isGoodReputation", false));
		JsonObject rated = data("order", "getOrderInfo", "{\"orderID\":\"300002\"}");
		assertEquals(80, rated.get("evaluation").getAsInt());
		assertEquals("做饭好吃", rated.get("comment").getAsString());
	}

	@Test
	public void historyListsDoneOrders() throws Exception {
		AppTestSupport.login("13800138000");
		final HistoryRecordActivity history = start(HistoryRecordActivity.class, new Intent());
		final ListView list = (ListView) history.findViewById(R.id.lv_service_record_listview);
		AppTestSupport.waitFor(() -> list.getCount() > 1);
		// the two done orders, and the footer; the latest first (300002: 王秀英, 120)
		assertEquals(3, list.getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("王秀英", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
		assertEquals("天河花园3栋1202", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
		assertEquals("120", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
		assertTrue(((TextView) row.findViewById(R.id.tv_time)).getText().length() > 0);
		// a refresh that finds no server keeps the list in view and stops the progress bar
		String server = System.getProperty("server.base");
		System.setProperty("server.base", "http://127.0.0.1:1/");
		try {
			history.onRefresh();
			AppTestSupport.waitFor(() -> history.getString(R.string.network_tip).equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			System.setProperty("server.base", server);
		}
		assertEquals(View.VISIBLE, history.findViewById(R.id.service_record_swip).getVisibility());
		assertEquals(View.GONE, history.findViewById(R.id.pb_head_progressbar).getVisibility());
		list.performItemClick(row, 0, 0);
		final Activity detail = start(OrderDetailActivity.class, next(history));
		AppTestSupport.waitFor(() -> text(detail, R.id.tv_order_detail_orderid).startsWith("300002"));
		assertEquals("王秀英", text(detail, R.id.tv_order_detail_name));
	}

	@Test
	public void myMessagesList() throws Exception {
		AppTestSupport.login("13800138000");
		final MyMessageActivity messages = start(MyMessageActivity.class, new Intent());
		AppTestSupport.waitFor(() -> ((ListView) messages.findViewById(R.id.lv_my_message)).getAdapter() != null);
		assertEquals(2, ((ListView) messages.findViewById(R.id.lv_my_message)).getAdapter().getCount());
	}

	@Test
	public void firstProfileSavesNameAndGender() throws Exception {
		AppTestSupport.login("13800138003");
		MyInfoActivity info = start(MyInfoActivity.class, new Intent().putExtra("isFirstLogin", true));
		info.findViewById(R.id.tv_why).performClick();
		assertEquals(WhyCodeActivity.class.getName(), next(info).getComponent().getClassName());
		((EditText) info.findViewById(R.id.et_activity_my_info_name)).setText("吴女士");
		info.findViewById(R.id.rb_activity_my_info_girl).performClick();
		info.findViewById(R.id.tv_activity_my_info_confirm).performClick();
		AppTestSupport.waitFor(info::isFinishing);
		JsonObject me = data("client", "getClientInfo", "");
		assertEquals("吴女士", me.get("name").getAsString());
		assertEquals("F", me.get("gender").getAsString());
	}

	/** Back on the main screen after the login, which asks for the client's account (client/getClientInfo). */
	private static void backOnTheMainScreen() throws Exception {
		final Context app = RuntimeEnvironment.getApplication();
		Robolectric.buildActivity(MainActivity.class).setup();
		AppTestSupport.waitFor(() -> FileCache.fileExists(app, "client_info.ser"));
	}

	@Test
	public void contractedWorkerGetsASalaryAndPayingItAnswersNotPaid() throws Exception {
		AppTestSupport.login("13800138000");
		backOnTheMainScreen();
		final MyAuntActivity aunt = start(MyAuntActivity.class, new Intent());
		AppTestSupport.waitFor(() -> "陈玉珍".equals(text(aunt, R.id.tv_my_aunt_name)));
		assertEquals(View.VISIBLE, aunt.findViewById(R.id.ll_my_aunt_detail).getVisibility());
		((EditText) aunt.findViewById(R.id.et_my_aunt_tip3_number)).setText("32");
		((EditText) aunt.findViewById(R.id.et_my_aunt_tip3_money)).setText("4500");
		aunt.findViewById(R.id.tv_my_aunt_tip3_confirm).performClick();
		assertEquals(aunt.getString(R.string.update_date_wrong), ShadowToast.getTextOfLatestToast());
		((EditText) aunt.findViewById(R.id.et_my_aunt_tip3_number)).setText("5");
		aunt.findViewById(R.id.tv_my_aunt_tip3_confirm).performClick();
		AppTestSupport.waitFor(() -> "￥4500.00".equals(text(aunt, R.id.tv_my_aunt_tip21_money)));
		assertEquals("每月5号发工资", text(aunt, R.id.tv_my_aunt_tip21_pay_date));

		aunt.findViewById(R.id.tv_my_aunt_tip21_pay).performClick();
		final PayoffActivity payoff = start(PayoffActivity.class, next(aunt));
		assertEquals("4500.00", ((EditText) payoff.findViewById(R.id.et_payoff_sum)).getText().toString());
		payoff.findViewById(R.id.btn_confirm).performClick();
		AppTestSupport.waitFor(() -> payoff.getString(R.string.pay_cancel).equals(ShadowToast.getTextOfLatestToast()));

		aunt.findViewById(R.id.tv_head_save).performClick();
		final MessageNotificationActivity notes = start(MessageNotificationActivity.class, next(aunt));
		AppTestSupport.waitFor(() -> ((ListView) notes.findViewById(R.id.lv_message_notification)).getCount() == 1);
	}

	@Test
	public void clientWithoutAContractAppliesForOne() throws Exception {
		AppTestSupport.login("13800138002");
		backOnTheMainScreen();
		final MyAuntActivity aunt = start(MyAuntActivity.class, new Intent());
		assertEquals(View.VISIBLE, aunt.findViewById(R.id.ll_my_aunt_add_aunt).getVisibility());
		aunt.findViewById(R.id.tv_my_aunt_add_aunt).performClick();
		AppTestSupport.waitFor(() -> aunt.findViewById(R.id.ll_my_aunt_add_aunt_loading).getVisibility() == View.VISIBLE);
		assertTrue(data("client", "getClientInfo", "").get("isApplyLong").getAsBoolean());
	}
}
