package com.jaldevik.clienthousekeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.jaldevik.clienthousekeeping.activity.CompleteInformationActivity;
import com.jaldevik.clienthousekeeping.activity.ConfirmOrderActivity;
import com.jaldevik.clienthousekeeping.activity.DatePickerActivity;
import com.jaldevik.clienthousekeeping.activity.ImmediatePaymentActivity;
import com.jaldevik.clienthousekeeping.activity.PaySuccessActivity;
import com.jaldevik.clienthousekeeping.activity.PaymentActivity;
import com.jaldevik.clienthousekeeping.activity.PickerServiceAddressActivity;
import com.jaldevik.clienthousekeeping.activity.SelectServiceAddressActivity;
import com.jaldevik.clienthousekeeping.activity.WelcomeActivity;
import com.jaldevik.clienthousekeeping.entity.NeighborBestAuntBean;
import com.jaldevik.clienthousekeeping.main.MainActivity;
import com.jaldevik.clienthousekeeping.prefs.CommonPrefs;
import com.jaldevik.clienthousekeeping.request.AssessDataCache;
import com.jaldevik.clienthousekeeping.request.SystemInfoStorage;
import com.jaldevik.clienthousekeeping.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Book a cleaner, check out, pay online, the payment result. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

	/** 林先生: balance 325, a 15 yuan red envelope. */
	private static final String PHONE = "13800138000";
	/** 吴先生: balance 0. */
	private static final String POOR_PHONE = "13800138003";
	/** A worker with nothing booked, whose own price (40) is above the hourly price (35). */
	private static final String AUNT = "2005";

	@Before
	public void setUp() throws Exception {
		AppTestSupport.reset();
		// the start keeps the server's config (hourly price, plans) that the screens read
		AssessDataCache.clear();
		WelcomeActivity welcome = open(WelcomeActivity.class, new Intent());
		SystemInfoStorage.getInstance(welcome);
		AppTestSupport.waitFor(() -> SystemInfoStorage.loadSystemInfo() != null);
		CommonPrefs.getInstance(welcome);
	}

	@After
	public void tearDown() {
		PayTask.setPaidForTest(false);
		IWXAPI.setPaidForTest(false);
	}

	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static Intent next(Activity from, Class<?> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void waitForToast(final String text) throws Exception {
		AppTestSupport.waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
	}

	/** Tomorrow at the hour, in seconds, as the date picker hands it on. */
	private static long tomorrowAt(int hour) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, 1);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		return c.getTimeInMillis() / 1000;
	}

	/** The order confirmation as the date picker opens it, once the client's last address is shown. */
	private static ActivityController<ConfirmOrderActivity> confirm(long serviceTime) throws Exception {
		Intent intent = new Intent().putExtra("serviceTime", serviceTime).putExtra("auntID", AUNT)
				.putExtra("isAuntBusy", false);
		final ActivityController<ConfirmOrderActivity> controller = Robolectric
				.buildActivity(ConfirmOrderActivity.class, intent).setup();
		AppTestSupport.waitFor(() -> text(controller.get(), R.id.tv_address).length() > 0);
		return controller;
	}

	/** Confirms a 2-hour order for tomorrow 10:00 and opens the checkout it leads to, rewards loaded. */
	private static ImmediatePaymentActivity checkout() throws Exception {
		ConfirmOrderActivity confirm = confirm(tomorrowAt(10)).get();
		click(confirm, R.id.tv_confirm);
		final ImmediatePaymentActivity pay = open(ImmediatePaymentActivity.class,
				next(confirm, ImmediatePaymentActivity.class));
		AppTestSupport.waitFor(() -> pay.findViewById(R.id.rewardLayout).getVisibility() == View.VISIBLE);
		return pay;
	}

	private static JsonObject order() throws Exception {
		String id = (String) CommonPrefs.getCommonValue("createOrderID", "");
		return AppTestSupport.call("order", "getOrderInfo", "{\"orderID\":\"" + id + "\"}").getAsJsonObject("data");
	}

	private static String balance() throws Exception {
		return AppTestSupport.call("client", "getClientInfo", "{}").getAsJsonObject("data")
				.get("availableBalance").getAsString();
	}

	@Test
	public void pickTimeAndAddressThenConfirmTheOrder() throws Exception {
		AppTestSupport.login(PHONE);
		Intent intent = new Intent().putExtra("auntID", AUNT).putExtra("hasChosen", true).putExtra("selectDay", 2);
		final DatePickerActivity picker = open(DatePickerActivity.class, intent);
		AppTestSupport.waitFor(() -> picker.findViewById(R.id.dpl) != null);
		assertEquals("赵淑华", text(picker, R.id.tv_aunt_name2));
		click(picker, R.id.confirm_user_btn);
		Intent confirmIntent = next(picker, ConfirmOrderActivity.class);
		assertEquals(AUNT, confirmIntent.getStringExtra("auntID"));
		Calendar day = Calendar.getInstance();
		day.setTimeInMillis(confirmIntent.getLongExtra("serviceTime", 0) * 1000);
		Calendar inTwoDays = Calendar.getInstance();
		inTwoDays.add(Calendar.DAY_OF_MONTH, 2);
		assertEquals(inTwoDays.get(Calendar.DAY_OF_YEAR), day.get(Calendar.DAY_OF_YEAR));

		final ActivityController<ConfirmOrderActivity> controller = Robolectric
				.buildActivity(ConfirmOrderActivity.class, confirmIntent).setup();
		final ConfirmOrderActivity confirm = controller.get();
		AppTestSupport.waitFor(() -> text(confirm, R.id.tv_address).equals("天河花园3栋1202"));
		assertEquals("2", text(confirm, R.id.tv_report_time));
		assertEquals("70.00", text(confirm, R.id.tv_eta));

		// another address, typed on the address screen (started for a result, so it knows its caller, as on a
		// phone), comes back to the confirmation, and the order is created with it
		click(confirm, R.id.layout_address);
		ActivityController<SelectServiceAddressActivity> addressScreen = Robolectric.buildActivity(
				SelectServiceAddressActivity.class, next(confirm, SelectServiceAddressActivity.class));
		shadowOf(addressScreen.get()).setCallingActivity(confirm.getComponentName());
		SelectServiceAddressActivity address = addressScreen.setup().get();
		((EditText) address.findViewById(R.id.tv_activity_select_service_current_address)).setText("天河路1号");
		click(address, R.id.tv_confirm);
		Intent back = next(address, ConfirmOrderActivity.class);
		controller.newIntent(back);
		assertEquals("天河路1号", text(confirm, R.id.tv_address));
		// a confirmation the system had closed is started anew by the same intent
		open(ConfirmOrderActivity.class, back);

		click(confirm, R.id.tv_confirm);
		final ImmediatePaymentActivity pay = open(ImmediatePaymentActivity.class,
				next(confirm, ImmediatePaymentActivity.class));
		AppTestSupport.waitFor(() -> pay.findViewById(R.id.rewardLayout).getVisibility() == View.VISIBLE);
		pay.findViewById(R.id.payButton).performClick();
		AppTestSupport.waitFor(pay::isFinishing);
		assertEquals("天河路1号", order().get("address").getAsString());
		// logged out, the same order asks for the client's information first
		AppApplication.clearLogin();
		click(confirm, R.id.tv_confirm);
		next(confirm, CompleteInformationActivity.class);
	}

	@Test
	public void nearbyWorkersShowTheirCountsAndLeadToAnotherAddress() throws Exception {
		AppTestSupport.login(PHONE);
		final DatePickerActivity picker = open(DatePickerActivity.class,
				new Intent().putExtra("auntID", AUNT).putExtra("hasChosen", true));
		AppTestSupport.waitFor(() -> picker.findViewById(R.id.dpl) != null);
		click(picker, R.id.rl_near_choose2);
		final ListView nearby = (ListView) picker.findViewById(R.id.mListView2);
		AppTestSupport.waitFor(() -> nearby.getAdapter() != null && nearby.getAdapter().getCount() > 0);
		// every worker's row (of any class) shows her own counts
		for (int i = 0; i < nearby.getAdapter().getCount(); i++) {
			View row = nearby.getAdapter().getView(i, null, nearby);
			if (((NeighborBestAuntBean) nearby.getAdapter().getItem(i)).getAuntClass() > 0) {
				assertTrue(text(row, R.id.service_view).length() > 0);
			}
		}
		click(picker, R.id.tv_choise_home);
		assertTrue(next(picker, PickerServiceAddressActivity.class).getBooleanExtra("isDate", false));
	}

	@Test
	public void hoursStayBetweenTwoAndFourAndEndBy21() throws Exception {
		AppTestSupport.login(PHONE);
		ConfirmOrderActivity morning = confirm(tomorrowAt(10)).get();
		click(morning, R.id.btn_clear_time);
		for (int i = 0; i < 3; i++) {
			click(morning, R.id.img_count_up);
		}
		assertEquals("4", text(morning, R.id.tv_report_time));
		assertEquals("140.00", text(morning, R.id.tv_eta));
		click(morning, R.id.tv_confirm);

		// the 4 hours kept from the last order would end after 21:00 when starting at 19:00
		ConfirmOrderActivity evening = confirm(tomorrowAt(19)).get();
		assertEquals("2", text(evening, R.id.tv_report_time));
		click(evening, R.id.img_count_up);
		assertEquals(evening.getString(R.string.service_hour_limit), ShadowToast.getTextOfLatestToast());
		click(evening, R.id.img_count_down);
		assertEquals("2", text(evening, R.id.tv_report_time));
	}

	@Test
	public void checkOutWithRedEnvelopeFromBalance() throws Exception {
		AppTestSupport.login(PHONE);
		final ImmediatePaymentActivity pay = checkout();
		assertEquals("新客红包", text(pay, R.id.redTitle));
		click(pay, R.id.redCheckIcon);
		assertEquals("55.0", text(pay, R.id.payAmountText));
		assertEquals(pay.getString(R.string.order_detail_payment), text(pay, R.id.payButton));

		pay.findViewById(R.id.payButton).performClick();
		AppTestSupport.waitFor(pay::isFinishing);
		// the success screen is started last, on top of the confirmation it closes
		Intent success = next(pay, PaySuccessActivity.class);
		assertTrue(next(pay, ConfirmOrderActivity.class).getBooleanExtra("isFinish", false));
		assertEquals(0, success.getIntExtra("tag", -1));
		assertEquals("55.0", success.getStringExtra("price"));
		assertNotNull(success.getSerializableExtra("CreateOrderBackBean"));

		JsonObject order = order();
		assertEquals("70.00", order.get("price").getAsString());
		assertEquals("0.00", order.get("cash").getAsString());
		assertEquals("天河花园3栋1202", order.get("address").getAsString());
		assertEquals("270.00", balance());
		// the envelope is used up
		assertEquals(0, AppTestSupport.call("client", "getRewardByPayment", "{\"serviceHour\":\"2\"}")
				.getAsJsonObject("data").getAsJsonArray("redEnvelopes").size());
	}

	@Test
	public void balanceTooSmallPaysTheShortfallOnlineFirst() throws Exception {
		AppTestSupport.login(POOR_PHONE);
		ImmediatePaymentActivity pay = checkout();
		assertEquals(pay.getString(R.string.order_detail_confirm_pay), text(pay, R.id.payButton));
		click(pay, R.id.payButton);
		Intent payment = next(pay, PaymentActivity.class);
		assertEquals("70.00", payment.getStringExtra("payBalance"));
		assertTrue(payment.getBooleanExtra("isPayBalance", false));
		assertEquals("", CommonPrefs.getCommonValue("createOrderID", ""));
	}

	@Test
	public void payOnlineThenTheOrderIsCreatedAndPaid() throws Exception {
		AppTestSupport.login(POOR_PHONE);
		ImmediatePaymentActivity pay = checkout();
		click(pay, R.id.payButton);
		final PaymentActivity payment = open(PaymentActivity.class, next(pay, PaymentActivity.class));
		assertEquals("70.00", text(payment, R.id.payment_amount_input));

		click(payment, R.id.payment_submit);
		assertEquals(payment.getString(R.string.require_agreement), ShadowToast.getTextOfLatestToast());
		((CheckBox) payment.findViewById(R.id.agreement_check)).setChecked(true);
		click(payment, R.id.payment_submit);
		waitForToast(payment.getString(R.string.pay_cancel));
		assertEquals("0.00", balance());

		PayTask.setPaidForTest(true);
		click(payment, R.id.payment_submit);
		AppTestSupport.waitFor(payment::isFinishing);
		Intent success = next(payment, PaySuccessActivity.class);
		assertEquals(1, success.getIntExtra("tag", -1));
		assertEquals("0.00", order().get("cash").getAsString());
		assertEquals("0.00", balance());
	}

	@Test
	public void cashOrderThenPayNowFromTheResultScreen() throws Exception {
		AppTestSupport.login(POOR_PHONE);
		final ImmediatePaymentActivity pay = checkout();
		click(pay, R.id.cashPayLayout);
		click(pay, R.id.payButton);
		AppTestSupport.waitFor(pay::isFinishing);
		PaySuccessActivity result = open(PaySuccessActivity.class, next(pay, PaySuccessActivity.class));
		assertEquals(View.VISIBLE, result.findViewById(R.id.layoutPayStyleTwo).getVisibility());
		assertEquals("70.00", order().get("cash").getAsString());

		click(result, R.id.topayButton);
		ActivityController<PaymentActivity> controller = Robolectric
				.buildActivity(PaymentActivity.class, next(result, PaymentActivity.class)).setup();
		final PaymentActivity payment = controller.get();
		IWXAPI.setPaidForTest(true);
		click(payment, R.id.payment_wxpay_check_container);
		((CheckBox) payment.findViewById(R.id.agreement_check)).setChecked(true);
		click(payment, R.id.payment_submit);
		// WeChat answers paid through its callback screen; the default plan of 500 was paid
		final WXPayEntryActivity callback = open(WXPayEntryActivity.class, next(payment, WXPayEntryActivity.class));
		AppTestSupport.waitFor(() -> "0.00".equals(order().get("cash").getAsString()));
		assertTrue(callback.isFinishing());
		assertEquals("430.00", balance());
		controller.pause().resume();
		assertEquals(1, next(payment, PaySuccessActivity.class).getIntExtra("tag", -1));

		click(result, R.id.buttonHome);
		next(result, MainActivity.class);
	}
}
