package com.jaldevik.clienthousekeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.jaldevik.clienthousekeeping.activity.MessageActivity;
import com.jaldevik.clienthousekeeping.activity.WebViewActivity;
import com.jaldevik.clienthousekeeping.activity.dialog.ReplyDialogActivity;
import com.jaldevik.clienthousekeeping.activity.dialog.WaitReplyDialogActivity;
import com.jaldevik.clienthousekeeping.entity.MessageBean;
import com.jaldevik.clienthousekeeping.main.MainActivity;
import com.jaldevik.clienthousekeeping.net.user.AccountService;
import com.tencent.android.tpush.XGPushManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message screen (system and neighbour lists, reply) and push messages. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	private static final String PHONE = "13800138000";

	private Context app;

	@Before
	public void setUp() throws Exception {
		AppTestSupport.reset();
		app = RuntimeEnvironment.getApplication();
	}

	private static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The list with this id once it holds {@code rows} rows. */
	private static ListView list(final Activity screen, final int id, final int rows) throws Exception {
		AppTestSupport.waitFor(() -> screen.findViewById(id) != null
				&& ((ListView) screen.findViewById(id)).getAdapter().getCount() == rows);
		return (ListView) screen.findViewById(id);
	}

	/** Pushes a text message and answers the notifications shown so far. */
	private List<Notification> push(String customContent) {
		XGPushManager.deliverTextMessage(app, "家政", "消息", customContent);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications();
	}

	private static Intent tap(Notification notification) {
		return shadowOf(notification.contentIntent).getSavedIntent();
	}

	@Test
	public void systemMessagesFromTheMenuListOnlyWhatIsNew() throws Exception {
		AppTestSupport.login(PHONE);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
		main.findViewById(R.id.tv_menu_mymessage).performClick();
		final MessageActivity messages = next(main, MessageActivity.class);
		ListView system = list(messages, R.id.lv_system_message, 2);
		assertEquals("订单已安排", ((MessageBean) system.getAdapter().getItem(0)).getTitle());
		shadowOf(system).performItemClick(1);
		Intent article = shadowOf(messages).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
		assertTrue(article.getStringExtra("webContentUrl").endsWith("article.html?id=a1"));

		// read once: the next visit has nothing newer
		main.findViewById(R.id.tv_menu_mymessage).performClick();
		final MessageActivity again = next(main, MessageActivity.class);
		AppTestSupport.waitFor(() -> again.findViewById(R.id.common_error_text) != null);
		assertEquals(again.getString(R.string.no_data),
				((TextView) again.findViewById(R.id.common_error_text)).getText().toString());
	}

	@Test
	public void neighbourMessagePushOpensTheListAndTheReplyReachesTheAsker() throws Exception {
		AppTestSupport.login(PHONE);
		List<Notification> shown = push("{\"title\":\"邻里消息\",\"content\":\"黄女士问您\",\"type\":\"neighborMessage\"}");
		assertEquals(1, shown.size());
		Intent open = tap(shown.get(0));
		assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
		final MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, open).setup().get();

		ListView neighbour = list(messages, R.id.neighbour_message_list, 1);
		neighbour.getAdapter().getView(0, null, neighbour).performClick();
		final ReplyDialogActivity reply = next(messages, ReplyDialogActivity.class);
		((EditText) reply.findViewById(R.id.reply_content_edit)).setText("王阿姨做饭很好吃。");
		reply.findViewById(R.id.reply_btn_send).performClick();
		AppTestSupport.waitFor(reply::isFinishing);
		next(reply, WaitReplyDialogActivity.class);

		assertTrue(AppTestSupport.consultsOf("13800138002").contains("\"CC_Message\":\"王阿姨做饭很好吃。\""));
	}

	@Test
	public void registrationTokenGoesWithTheLogin() throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AppApplication.xgPushToken.length() > 0);
		AccountService.getInstance(app);
		String envelope = AccountService.login(PHONE, "0000").get("p");
		String param = JsonParser.parseString(envelope).getAsJsonObject().get("param").getAsString();
		assertEquals(AppApplication.xgPushToken,
				JsonParser.parseString(param).getAsJsonObject().get("xgPushToken").getAsString());
	}

	@Test
	public void articleAndIntentPushesOpenOwnScreensOnly() throws Exception {
		Intent article = tap(push("{\"title\":\"资讯\",\"type\":\"article\",\"openUrl\":\"http://127.0.0.1/a.html\"}").get(0));
		assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
		assertEquals("http://127.0.0.1/a.html", article.getStringExtra("webContentUrl"));
		assertTrue(article.getBooleanExtra("isPush", false));

		Intent custom = tap(push("{\"title\":\"活动\",\"type\":\"other\",\"openUrl\":"
				+ "\"intent:#Intent;component=com.other.app\\/.StealActivity;end\"}").get(1));
		assertNull(custom.getComponent());
		assertEquals(app.getPackageName(), custom.getPackage());
	}

	@Test
	public void pushWhoseCustomContentIsNotJsonShowsNothing() throws Exception {
		assertEquals(0, push("not json").size());
	}
}
