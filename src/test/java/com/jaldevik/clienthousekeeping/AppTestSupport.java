package com.jaldevik.clienthousekeeping;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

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
}
