package com.jaldevik.clienthousekeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jaldevik.clienthousekeeping.activity.CompleteInformationActivity;
import com.jaldevik.clienthousekeeping.activity.LoginActivity;
import com.jaldevik.clienthousekeeping.activity.PersonalInformationActivity;
import com.jaldevik.clienthousekeeping.activity.dialog.FinishInformationDialogActivity;
import com.jaldevik.clienthousekeeping.activity.dialog.LoginDialogActivity;
import com.jaldevik.clienthousekeeping.activity.dialog.WaitReplyDialogActivity;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.PostConsultMsgBean;
import com.jaldevik.clienthousekeeping.main.MainActivity;
import com.jaldevik.clienthousekeeping.prefs.ClientPrefs;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in with phone and code, voice code, profile, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/** A client of the seed (林先生, with a name). */
	private static final String PHONE = "13800138000";
	/** Not in the seed: logging in makes a client without a name. */
	private static final String NEW_PHONE = "13900139000";

	@Before
	public void setUp() throws Exception {
		AppTestSupport.reset();
		ClientPrefs.getInstance(RuntimeEnvironment.getApplication());
	}

	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The screen {@code from} started, opened with the intent it built. */
	private static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return open(screen, intent);
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static void waitForToast(final String text) throws Exception {
		AppTestSupport.waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
	}

	/** Types the phone, asks for the SMS code and types the code the server logged. */
	private static void enterCode(Activity screen, int phone, int send, int code, String number) throws Exception {
		type(screen, phone, number);
		screen.findViewById(send).performClick();
		waitForToast(screen.getString(R.string.code_sent));
		type(screen, code, AppTestSupport.backend.lastCode(number));
	}

	@Test
	public void logInFromTheMenuThenFillInTheName() throws Exception {
		MainActivity main = open(MainActivity.class, new Intent());
		main.findViewById(R.id.tv_menu_client_account).performClick();
		final LoginActivity login = next(main, LoginActivity.class);
		enterCode(login, R.id.phone_edit, R.id.send_code_txt, R.id.pwd_edit, NEW_PHONE);
		login.findViewById(R.id.login_txt).performClick();
		AppTestSupport.waitFor(login::isFinishing);

		assertTrue(AppApplication.isLoggedIn());
		// the kept token is the new client's session on the server
		assertEquals(NEW_PHONE, AppTestSupport.call("client", "getClientInfo", "")
				.getAsJsonObject("data").get("mobile").getAsString());
		// a new client has no name yet: the profile screen follows
		next(login, PersonalInformationActivity.class);
	}

	@Test
	public void emptyPhoneSendsNoCode() throws Exception {
		LoginActivity login = open(LoginActivity.class, new Intent());
		login.findViewById(R.id.send_code_txt).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(login.getString(R.string.login_phone_hint), ShadowToast.getTextOfLatestToast());
		assertEquals(null, ShadowDialog.getLatestDialog());
	}

	@Test
	public void wrongCodeIsRefused() throws Exception {
		LoginActivity login = open(LoginActivity.class, new Intent());
		enterCode(login, R.id.phone_edit, R.id.send_code_txt, R.id.pwd_edit, PHONE);
		String code = AppTestSupport.backend.lastCode(PHONE);
		type(login, R.id.pwd_edit, code.equals("0000") ? "1111" : "0000");
		login.findViewById(R.id.login_txt).performClick();
		waitForToast("验证码错误");
		assertFalse(AppApplication.isLoggedIn());
		assertFalse(login.isFinishing());
	}

	@Test
	public void voiceCodeIsOfferedAfterTenSeconds() throws Exception {
		LoginActivity login = open(LoginActivity.class, new Intent());
		enterCode(login, R.id.phone_edit, R.id.send_code_txt, R.id.pwd_edit, PHONE);
		String smsCode = AppTestSupport.backend.lastCode(PHONE);
		View listen = login.findViewById(R.id.listenSms);
		assertEquals(View.GONE, listen.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(View.VISIBLE, listen.getVisibility());

		final Button voice = (Button) login.findViewById(R.id.sendCode);
		voice.performClick();
		AppTestSupport.waitFor(() -> login.getString(R.string.yi_bo_fang).equals(voice.getText().toString()));
		assertEquals(login.getString(R.string.toast_open_voice_listen), ShadowToast.getTextOfLatestToast());
		// the voice call carries a new code, and that one logs in
		type(login, R.id.pwd_edit, AppTestSupport.backend.lastCode(PHONE));
		assertFalse(smsCode.equals(AppTestSupport.backend.lastCode(PHONE)));
		login.findViewById(R.id.login_txt).performClick();
		AppTestSupport.waitFor(login::isFinishing);
		assertEquals("林先生", ClientPrefs.getClientInfo().getName());
	}

	@Test
	public void registerWhileCheckingOut() throws Exception {
		final CompleteInformationActivity complete = open(CompleteInformationActivity.class, new Intent());
		enterCode(complete, R.id.edit_email, R.id.btn_resend_email, R.id.edit_email_code, NEW_PHONE);
		complete.findViewById(R.id.btn_complete_register).performClick();
		AppTestSupport.waitFor(complete::isFinishing);
		assertTrue(AppApplication.isLoggedIn());
		Intent profile = shadowOf(complete).peekNextStartedActivity();
		assertTrue(profile.getBooleanExtra("isFromComplete", false));
		next(complete, PersonalInformationActivity.class);
	}

	@Test
	public void editNameAndGender() throws Exception {
		AppTestSupport.login(NEW_PHONE);
		PersonalInformationActivity profile = open(PersonalInformationActivity.class, new Intent());
		type(profile, R.id.name_input, "陈女士");
		profile.findViewById(R.id.personal_info_female).performClick();
		profile.findViewById(R.id.submit).performClick();
		AppTestSupport.waitFor(() -> "陈女士".equals(ClientPrefs.getClientInfo().getName()));
		assertEquals("F", ClientPrefs.getClientInfo().getGender());
		assertTrue(profile.isFinishing());
	}

	@Test
	public void verifyThePhoneToPostTheSavedConsult() throws Exception {
		new PostConsultMsgBean("1002", "阿姨周末有空吗？", "").saveData(RuntimeEnvironment.getApplication());
		final LoginDialogActivity dialog = open(LoginDialogActivity.class,
				new Intent().putExtra("isVertifyLogin", true));
		enterCode(dialog, R.id.phone_input, R.id.get_code, R.id.code_input, NEW_PHONE);
		dialog.findViewById(R.id.login).performClick();
		AppTestSupport.waitFor(dialog::isFinishing);

		// no name yet: the dialog asks for it, saves it and then posts the consult
		final FinishInformationDialogActivity finish = next(dialog, FinishInformationDialogActivity.class);
		type(finish, R.id.name, "陈先生");
		finish.findViewById(R.id.male_layout).performClick();
		finish.findViewById(R.id.commit).performClick();
		AppTestSupport.waitFor(finish::isFinishing);
		next(finish, WaitReplyDialogActivity.class);
		assertEquals("陈先生", ClientPrefs.getClientInfo().getName());

		assertTrue(AppTestSupport.consultsOf("13800138002").contains("\"CC_Message\":\"阿姨周末有空吗？\""));
	}

	@Test
	public void logOutFromTheMenu() throws Exception {
		AppTestSupport.login(PHONE);
		ClientInfoBean session = ClientPrefs.getClientInfo();
		MainActivity main = open(MainActivity.class, new Intent());
		main.findViewById(R.id.tv_menu_client_account).performClick();
		final PersonalInformationActivity profile = next(main, PersonalInformationActivity.class);
		profile.findViewById(R.id.logout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnRight).performClick();
		AppTestSupport.waitFor(profile::isFinishing);
		assertFalse(AppApplication.isLoggedIn());

		// the server ended the old token
		ClientPrefs.saveClientInfo(session);
		assertEquals("-1", AppTestSupport.call("client", "getClientInfo", "").get("result").getAsString());
	}
}
