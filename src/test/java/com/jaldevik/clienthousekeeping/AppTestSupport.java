package com.jaldevik.clienthousekeeping;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.net.user.AccountService;
import com.jaldevik.clienthousekeeping.network2.ApiRequest;
import com.jaldevik.clienthousekeeping.network2.RequestManager;
import com.jaldevik.clienthousekeeping.parser.ResultParser;
import com.jaldevik.clienthousekeeping.prefs.ClientPrefs;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * Test support. Call AppTestSupport.reset() in @Before: it starts the backend replacement
 * in-process once (free port), points the app at it (system property server.base) and empties its
 * store (AppTestSupport.backend is the server). After an action that sends a request, waitFor(() -> condition) runs the main looper,
 * where Volley delivers, with the app's clock following real time, until the condition holds
 * (10 s at most). Keep tests at the default @Config: one Robolectric sandbox shares one server.
 */
public final class AppTestSupport {

	public static BackendServer backend;

	public static synchronized void reset() throws Exception {
		if (backend == null) {
			backend = BackendServer.start(0);
			System.setProperty("server.base", backend.baseUrl());
		}
		backend.reset();
	}

	/** Takes the location stand-in's fix away again (the location.* system properties a test set). */
	public static void clearLocation() {
		for (String key : new String[] { "lat", "lng", "city", "district", "address" }) {
			System.clearProperty("location." + key);
		}
	}

	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met within 10 s");
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	/**
	 * Logs the phone in as the login screens do, through the app's own request classes
	 * (AccountService's client/sendMsgNum and client/login on network2), with the code the server
	 * logged, and keeps the answered client info, token included, in ClientPrefs.
	 */
	public static void login(String phone) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		AccountService.getInstance(app);
		send(AccountService.sendMessageNum(phone));
		ResultBean result = ResultParser.getInstance(app)
				.parseClass(send(AccountService.login(phone, backend.lastCode(phone))), ClientInfoBean.class);
		ClientPrefs.getInstance(app);
		ClientPrefs.saveClientInfo((ClientInfoBean) result.getObject());
	}

	private static String send(final Map<String, String> params) throws Exception {
		final String[] body = new String[1];
		RequestManager.getInstance().sendRequest(false, "AppTestSupport",
				new ApiRequest(answer -> body[0] = answer, error -> body[0] = error.toString()) {
					@Override
					protected Map<String, String> getParams() {
						return params;
					}
				});
		waitFor(() -> body[0] != null);
		return body[0];
	}

	/** Logs the phone in and answers the consults it has received (client/getClientConsultList), as JSON. */
	public static String consultsOf(String phone) throws Exception {
		login(phone);
		return call("client", "getClientConsultList", "{}").getAsJsonArray("data").toString();
	}

	/** One RPC to the server, with the session the app keeps; answers {result, msg, data}. */
	public static JsonObject call(String bean, String action, String param) throws Exception {
		JsonObject p = new JsonObject();
		p.addProperty("bean", bean);
		p.addProperty("action", action);
		p.addProperty("param", param);
		HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + "app/").openConnection();
		http.setDoOutput(true);
		try (OutputStream out = http.getOutputStream()) {
			ClientPrefs.getInstance(RuntimeEnvironment.getApplication());
			out.write(("t=" + ClientPrefs.getToken() + "&p=" + URLEncoder.encode(p.toString(), "UTF-8"))
					.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(in).getAsJsonObject();
		}
	}
}
