package com.jaldevik.clienthousekeeping;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldevik.clienthousekeeping.activity.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): the app from WelcomeActivity with its
 * own Application, against the backend replacement started in-process. Follows each screen the app
 * opens; -Dstart.taps=id1,id2 clicks those views, one after another, on the screen reached. Prints
 * each screen and its visible text, and writes a screenshot of the last one (-Dstart.shot, default
 * target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		AppTestSupport.reset();
		System.out.println("backend replacement at " + System.getProperty("server.base"));
		Activity screen = follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
		for (String name : System.getProperty("start.taps", "").split(",")) {
			if (name.isEmpty()) {
				continue;
			}
			System.out.println("tap " + name);
			screen.findViewById(screen.getResources().getIdentifier(name, "id",
					screen.getPackageName())).performClick();
			screen = follow(screen);
		}
		Bitmap bitmap = draw(screen);
		File shot = new File(System.getProperty("start.shot", "target/start.png"));
		shot.getAbsoluteFile().getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(shot)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot " + shot.getAbsolutePath());
	}

	/** Shows the screen, then each screen it opens, until none opens within 10 s (each printed once settled). */
	private static Activity follow(Activity screen) throws Exception {
		while (true) {
			final Activity current = screen;
			try {
				AppTestSupport.waitFor(() -> shadowOf(current).peekNextStartedActivity() != null);
			} catch (AssertionError none) {
				print(screen);
				return screen;
			}
			print(screen);
			Intent next = shadowOf(current).getNextStartedActivity();
			screen = Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class),
					next).setup().get();
		}
	}

	/** Draws the screen; drawing also runs what moves on a frame (a drawer sliding open). */
	private static Bitmap draw(Activity screen) {
		View decor = screen.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
				Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		return bitmap;
	}

	private static void print(Activity screen) {
		draw(screen);
		StringBuilder text = new StringBuilder();
		collect(screen.getWindow().getDecorView(), text);
		System.out.println("screen " + screen.getClass().getName() + ":" + text);
	}

	private static void collect(View view, StringBuilder text) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			text.append("\n  ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}
}
