package com.jaldevik.clienthousekeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jaldevik.clienthousekeeping.activity.AccountInquireActivity;
import com.jaldevik.clienthousekeeping.activity.BecomeVIPActivity;
import com.jaldevik.clienthousekeeping.activity.CofferActivity;
import com.jaldevik.clienthousekeeping.activity.ContactServiceActivity;
import com.jaldevik.clienthousekeeping.activity.FeedbackActivity;
import com.jaldevik.clienthousekeeping.activity.LoginActivity;
import com.jaldevik.clienthousekeeping.activity.NannyOrderActivity;
import com.jaldevik.clienthousekeeping.activity.PaymentActivity;
import com.jaldevik.clienthousekeeping.activity.RedGiftActivity;
import com.jaldevik.clienthousekeeping.activity.dialog.CallServiceDialogActivity;
import com.jaldevik.clienthousekeeping.activity.dialog.LoginDialogActivity;
import com.jaldevik.clienthousekeeping.entity.SystemInfoBean;
import com.jaldevik.clienthousekeeping.main.MainActivity;
import com.jaldevik.clienthousekeeping.request.SystemInfoStorage;
import com.jaldevik.clienthousekeeping.widget.pulltorefresh.BackCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rewards, wallet, feedback, contact and call-back, VIP. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

	@Before
	public void setUp() throws Exception {
		AppTestSupport.reset();
	}

	private static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static MainActivity main() {
		return Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
	}

	private static ListView list(final Activity screen, final int id, final int rows) throws Exception {
		AppTestSupport.waitFor(() -> ((ListView) screen.findViewById(id)).getAdapter().getCount() == rows);
		return (ListView) screen.findViewById(id);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static void toast(final String expected) throws Exception {
		AppTestSupport.waitFor(() -> expected.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void redEnvelopesAndCouponsFromTheMenu() throws Exception {
		AppTestSupport.login("13800138000");
		MainActivity main = main();
		main.findViewById(R.id.tv_menu_red_gift).performClick();
		RedGiftActivity gift = next(main, RedGiftActivity.class);
		list(gift, R.id.redEnvelopList, 2);
		assertEquals("可用红包：15.00元", text(gift, R.id.tv_total_budget));
		list(gift, R.id.mListView, 2);
	}

	@Test
	public void walletShowsBalanceStatementRefundAndRecharge() throws Exception {
		AppTestSupport.login("13800138002");
		AppTestSupport.call("order", "cancelOrder", "{\"orderID\":\"300004\"}");
		MainActivity main = main();
		main.findViewById(R.id.tv_menu_coffer).performClick();
		final CofferActivity coffer = next(main, CofferActivity.class);
		AppTestSupport.waitFor(() -> text(coffer, R.id.coffer_balance_num).equals("200.00"));

		coffer.findViewById(R.id.btn_coffer_pay).performClick();
		AccountInquireActivity inquire = next(coffer, AccountInquireActivity.class);
		ListView rows = list(inquire, R.id.listview, 1);
		shadowOf(rows).performItemClick(0);
		Dialog detail = ShadowDialog.getLatestDialog();
		assertEquals("订单300004", ((TextView) detail.findViewById(R.id.tvMark)).getText().toString());
		// a next page the server refuses stops the pull and tells why
		AppTestSupport.call("common", "logout", "{}");
		((BackCallback) inquire).onRefreshStart();
		toast("请先登录");

		coffer.findViewById(R.id.tv_custom_more).performClick();
		next(coffer, PaymentActivity.class);
	}

	@Test
	public void statementRangeEndingBeforeItStartsListsNothing() throws Exception {
		AppTestSupport.login("13800138002");
		AppTestSupport.call("order", "cancelOrder", "{\"orderID\":\"300004\"}");
		CofferActivity coffer = Robolectric.buildActivity(CofferActivity.class, new Intent()).setup().get();
		((EditText) coffer.findViewById(R.id.edit_coffer_end_date)).setText("2001-01-01");
		coffer.findViewById(R.id.btn_coffer_pay).performClick();
		final AccountInquireActivity inquire = next(coffer, AccountInquireActivity.class);
		AppTestSupport.waitFor(() -> inquire.findViewById(R.id.common_error_text) != null);
		assertEquals(inquire.getString(R.string.no_account_record), text(inquire, R.id.common_error_text));
	}

	@Test
	public void feedbackFromTheSettingsReachesTheServer() throws Exception {
		AppTestSupport.login("13800138000");
		MainActivity main = main();
		main.findViewById(R.id.tv_menu_set).performClick();
		main.findViewById(R.id.rl_set_feedback).performClick();
		final FeedbackActivity feedback = next(main, FeedbackActivity.class);
		((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加晚间服务");
		((EditText) feedback.findViewById(R.id.et_phone)).setText("13800138000");
		feedback.findViewById(R.id.right_btn).performClick();
		AppTestSupport.waitFor(feedback::isFinishing);
		toast(feedback.getString(R.string.feedback_success));
		assertTrue(AppTestSupport.backend.collected("feedbacks").contains("希望增加晚间服务"));
	}

	@Test
	public void emptyFeedbackIsNotSent() throws Exception {
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, new Intent()).setup().get();
		((EditText) feedback.findViewById(R.id.et_phone)).setText("13800138000");
		feedback.findViewById(R.id.right_btn).performClick();
		assertEquals(feedback.getString(R.string.validate_feedback), ShadowToast.getTextOfLatestToast());
		assertEquals("[]", AppTestSupport.backend.collected("feedbacks"));
	}

	@Test
	public void complaintFromTheHomeLinkAndTheHotline() throws Exception {
		MainActivity main = main();
		main.findViewById(R.id.main_contact).performClick();
		final ContactServiceActivity contact = next(main, ContactServiceActivity.class);
		contact.findViewById(R.id.service_phone_txt).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnRight).performClick();
		Intent call = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:400-000-0000", call.getDataString());

		((EditText) contact.findViewById(R.id.input_phone)).setText("阿姨迟到了半小时");
		contact.findViewById(R.id.sumbit_feed_button).performClick();
		AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.tvContent) != null
				&& contact.getString(R.string.service_commit_success).equals(
						((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).getText().toString()));
		ShadowDialog.getLatestDialog().findViewById(R.id.btnRight).performClick();
		assertTrue(contact.isFinishing());
		assertTrue(AppTestSupport.backend.collected("feedbacks").contains("阿姨迟到了半小时"));
	}

	@Test
	public void contactWithPhoneAsksALoggedOutClientToLogIn() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
		login.findViewById(R.id.call_button).performClick();
		ContactServiceActivity contact = next(login, ContactServiceActivity.class);
		contact.findViewById(R.id.sumbit_feed_button).performClick();
		next(contact, LoginDialogActivity.class);
		assertEquals("[]", AppTestSupport.backend.collected("feedbacks"));
	}

	@Test
	public void callBackRequestNamesTheChosenAunt() throws Exception {
		AppTestSupport.login("13800138000");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallServiceDialogActivity.class)
				.putExtra("auntID", "2001").putExtra("auntName", "王秀英");
		final CallServiceDialogActivity dialog = Robolectric.buildActivity(CallServiceDialogActivity.class, intent)
				.setup().get();
		((EditText) dialog.findViewById(R.id.call_service_content_input)).setText("周六上午");
		dialog.findViewById(R.id.confirm).performClick();
		AppTestSupport.waitFor(dialog::isFinishing);
		assertTrue(AppTestSupport.backend.collected("appointments").contains("周六上午,指定阿姨:王秀英 ID2001"));
	}

	@Test
	public void vipPageFromTheNannyRequestShowsTheConfiguredImageAndOpensContact() throws Exception {
		SystemInfoStorage.getInstance(RuntimeEnvironment.getApplication());
		SystemInfoStorage.saveSystemInfo(new Gson().fromJson(
				AppTestSupport.call("common", "getSystem", "{}").get("data"), SystemInfoBean.class));
		NannyOrderActivity nanny = Robolectric.buildActivity(NannyOrderActivity.class, new Intent()).setup().get();
		nanny.findViewById(R.id.text_right).performClick();
		final BecomeVIPActivity vip = next(nanny, BecomeVIPActivity.class);
		assertEquals(vip.getString(R.string.become_vip), text(vip, R.id.return_title_name));
		AppTestSupport.waitFor(() -> ((ImageView) vip.findViewById(R.id.become_img)).getDrawable() != null);
		vip.findViewById(R.id.become_contact_service).performClick();
		ContactServiceActivity contact = next(vip, ContactServiceActivity.class);
		assertEquals(contact.getString(R.string.service_suggedtion_hint),
				((EditText) contact.findViewById(R.id.input_phone)).getHint().toString());
	}
}
