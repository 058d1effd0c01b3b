package com.jaldevik.clienthousekeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaldevik.clienthousekeeping.activity.DatePickerActivity;
import com.jaldevik.clienthousekeeping.activity.EvaluateOrderActivity;
import com.jaldevik.clienthousekeeping.activity.EvaluateSuccessActivity;
import com.jaldevik.clienthousekeeping.activity.HistoryOrderDetailActivity;
import com.jaldevik.clienthousekeeping.activity.HistoryServiceActivity;
import com.jaldevik.clienthousekeeping.activity.MessageActivity;
import com.jaldevik.clienthousekeeping.activity.OrderDetailActivity;
import com.jaldevik.clienthousekeeping.activity.WelcomeActivity;
import com.jaldevik.clienthousekeeping.dialog.MessageDialog;
import com.jaldevik.clienthousekeeping.main.MainActivity;
import com.jaldevik.clienthousekeeping.widget.pulltorefresh.BackCallback;
import com.tencent.android.tpush.XGPushManager;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Order detail and cancel, rating an order, service history. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

	@Before
	public void setUp() throws Exception {
		AppTestSupport.reset();
	}

	private static Intent next(final Activity from) throws Exception {
		AppTestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}

	/** The detail as the home list opens it ("isMian" and the order id). */
	private static OrderDetailActivity detail(String orderId, String label) throws Exception {
		Intent intent = new Intent().putExtra("isMian", true).putExtra("orderID", orderId);
		return loaded(Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get(), label);
	}

	private static OrderDetailActivity loaded(final OrderDetailActivity a, final String label) throws Exception {
		AppTestSupport.waitFor(() -> label.equals(text(a, R.id.tv_order_detail_orderid)));
		return a;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void cancel(final OrderDetailActivity a) throws Exception {
		a.findViewById(R.id.rl_order_detail_cancel_order).performClick();
		((MessageDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
	}

	private static JsonObject order(String orderId) throws Exception {
		return AppTestSupport.call("order", "getOrderInfo", "{\"orderID\":\"" + orderId + "\"}").getAsJsonObject("data");
	}

	@Test
	public void systemMessageDetailCancelsOrderAndACancelledOneIsRefused() throws Exception {
		AppTestSupport.login("13800138000");
		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
		main.findViewById(R.id.tv_menu_mymessage).performClick();
		final MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, next(main)).setup().get();
		AppTestSupport.waitFor(() -> ((ListView) messages.findViewById(R.id.lv_system_message)).getCount() == 2);
		shadowOf((ListView) messages.findViewById(R.id.lv_system_message)).performItemClick(0);
		final OrderDetailActivity arranged = loaded(
				Robolectric.buildActivity(OrderDetailActivity.class, next(messages)).setup().get(), "300003(已安排上门)");
		assertEquals("王秀英", text(arranged, R.id.tv_order_detail_name));
		cancel(arranged);
		AppTestSupport.waitFor(() -> arranged.isFinishing());
		assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
		assertEquals("10", order("300003").get("status").getAsString());

		// from the home list the order shows cancelled; cancelling again gets the server's refusal
		final OrderDetailActivity cancelled = detail("300003", "300003(已取消 )");
		cancel(cancelled);
		AppTestSupport.waitFor(() -> "该订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(cancelled.isFinishing());
	}

	@Test
	public void pushedDoneOrderOffersRebookOnlyAndBackGoesToWelcome() throws Exception {
		AppTestSupport.login("13800138000");
		Context app = RuntimeEnvironment.getApplication();
		XGPushManager.deliverTextMessage(app, "家政", "订单已完成", "{\"title\":\"订单已完成\",\"type\":\"order\","
				+ "\"openUrl\":\"intent:#Intent;component=" + app.getPackageName()
				+ "\\/.activity.OrderDetailActivity;S.orderID=300002;end\"}");
		shadowOf(Looper.getMainLooper()).idle();
		Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications().get(0);
		OrderDetailActivity done = loaded(Robolectric.buildActivity(OrderDetailActivity.class,
				shadowOf(shown.contentIntent).getSavedIntent()).setup().get(), "300002(已完成)");
		assertEquals(View.VISIBLE, done.findViewById(R.id.btn_date).getVisibility());
		assertEquals(View.GONE, done.findViewById(R.id.tv_order_detail_finish_evaluate).getVisibility());
		done.findViewById(R.id.btn_date).performClick();
		Intent rebook = next(done);
		assertEquals(DatePickerActivity.class.getName(), rebook.getComponent().getClassName());
		assertEquals("2001", rebook.getStringExtra("auntID"));
		done.findViewById(R.id.iv_title_left).performClick();
		assertEquals(WelcomeActivity.class.getName(), next(done).getComponent().getClassName());
	}

	/** The rating screen as the detail of an order in service opens it. */
	private static ActivityController<EvaluateOrderActivity> evaluate() throws Exception {
		AppTestSupport.login("13800138003");
		OrderDetailActivity inService = detail("300007", "300007(已安排上门)");
		inService.findViewById(R.id.tv_order_detail_finish_evaluate).performClick();
		return Robolectric.buildActivity(EvaluateOrderActivity.class, next(inService)).setup();
	}

	@Test
	public void ratingKeepsScoreTagsAndCommentAndShowsSuccess() throws Exception {
		final EvaluateOrderActivity rate = evaluate().get();
		// 4.5 stars round up to 5 (progress 100), which offers the good-service tags
		((RatingBar) rate.findViewById(R.id.rating_bar)).setProgress(90);
		assertEquals(100, ((RatingBar) rate.findViewById(R.id.rating_bar)).getProgress());
		final ViewGroup tags = (ViewGroup) rate.findViewById(R.id.evaluation_lable);
		AppTestSupport.waitFor(() -> tags.getChildCount() == 4);
		tags.getChildAt(1).performClick();
		((EditText) rate.findViewById(R.id.evaluation_content)).setText("阿姨很细心");
		((CheckBox) rate.findViewById(R.id.anonymous_x)).setChecked(true);
		rate.findViewById(R.id.submit_button).performClick();

		Intent success = next(rate);
		assertEquals(EvaluateSuccessActivity.class.getName(), success.getComponent().getClassName());
		JsonObject rated = order("300007");
		assertEquals("9", rated.get("status").getAsString());
		assertEquals(100, rated.get("evaluation").getAsInt());
		assertEquals("阿姨很细心", rated.get("comment").getAsString());
		assertEquals("打扫干净", rated.getAsJsonArray("tag").get(0).getAsJsonObject().get("name").getAsString());

		EvaluateSuccessActivity done = Robolectric.buildActivity(EvaluateSuccessActivity.class, success).setup().get();
		assertEquals(100, ((RatingBar) done.findViewById(R.id.evaluate_ratingBar)).getProgress());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		done.findViewById(R.id.left_img).performClick();
		assertEquals(MainActivity.class.getName(), next(done).getComponent().getClassName());
	}

	@Test
	public void ratingWithNoStarsIsRefusedAndTheOrderStaysUnrated() throws Exception {
		ActivityController<EvaluateOrderActivity> screen = evaluate();
		final EvaluateOrderActivity rate = screen.get();
		rate.findViewById(R.id.submit_button).performClick();
		AppTestSupport.waitFor(() -> "请为本次服务打分".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(rate).peekNextStartedActivity());
		assertEquals("6", order("300007").get("status").getAsString());
		// the closed screen leaves the list that exitApp finishes
		screen.pause().stop().destroy();
		Field registered = AppApplication.class.getDeclaredField("activities");
		registered.setAccessible(true);
		assertFalse(((List<?>) registered.get(null)).contains(rate));
	}

	@Test
	public void historyFromMenuPagesDoneOrdersAndShowsTheRating() throws Exception {
		AppTestSupport.login("13800138000");
		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
		main.findViewById(R.id.tv_menu_history_service).performClick();
		final HistoryServiceActivity history = Robolectric.buildActivity(HistoryServiceActivity.class, next(main))
				.setup().get();
		final ListView list = (ListView) history.findViewById(R.id.history_service_list);
		AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
		// the second page is empty: the list stays and says so
		((BackCallback) history).onRefreshStart();
		AppTestSupport.waitFor(() -> "已经是最后一页了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, list.getAdapter().getCount());

		list.getAdapter().getView(1, null, list).performClick();
		HistoryOrderDetailActivity rated = Robolectric.buildActivity(HistoryOrderDetailActivity.class, next(history))
				.setup().get();
		assertEquals("300001", text(rated, R.id.settle_order_id));
		assertEquals("很干净", text(rated, R.id.history_comment_content));
		assertEquals(100, ((RatingBar) rated.findViewById(R.id.detail_score)).getProgress());
		ViewGroup tagRow = (ViewGroup) ((ViewGroup) rated.findViewById(R.id.gridview_evlauet_success_page)).getChildAt(0);
		assertEquals("准时上门", ((TextView) tagRow.getChildAt(0)).getText().toString());
		rated.findViewById(R.id.book_again_btn).performClick();
		assertEquals("2002", next(rated).getStringExtra("auntID"));
	}
}
