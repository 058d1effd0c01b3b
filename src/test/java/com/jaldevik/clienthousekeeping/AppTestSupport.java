package com.jaldevik.clienthousekeeping;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.prefs.ClientPrefs;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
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
	 * Logs the phone in by the server's code login (client/sendMsgNum, client/login) and keeps the
	 * answered client info, token included, where the app reads its session (ClientPrefs).
	 */
	public static void login(String phone) throws Exception {
		call("client", "sendMsgNum", "{\"account\":\"" + phone + "\"}");
		JsonObject info = call("client", "login",
				"{\"account\":\"" + phone + "\",\"msgNum\":\"" + backend.lastCode(phone) + "\"}");
		ClientPrefs.getInstance(RuntimeEnvironment.getApplication());
		ClientPrefs.saveClientInfo(new Gson().fromJson(info.get("data"), ClientInfoBean.class));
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
