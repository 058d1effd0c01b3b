package com.jaldevik.clienthousekeeping.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.jaldevik.clienthousekeeping.activity.LoginActivity;
import com.jaldevik.clienthousekeeping.main.MainActivity;
import com.jaldevik.clienthousekeeping.request.NavigationUtils;
import com.iflytek.cloud.ui.RecognizerDialog;

/**
 * 主界面导航: how the older screens return to the main screen's tabs, open the login screen and
 * start speech input. The program's main screen (main.MainActivity) has no tabs, so every tab
 * brings it back to the front; the tab asked for is kept in currentTab.
 */
public final class MainTabNavigator {

	public static int currentTab = 0;

	private final Context context;

	private MainTabNavigator(Context context) {
		this.context = context;
	}

	public static MainTabNavigator getInstance(Context context) {
		return new MainTabNavigator(context);
	}

	public final void switchTab(int tab) {
		currentTab = tab;
		backToMain(context);
	}

	public final void setTabState(int tab) {
		switchTab(tab);
	}

	public final void openLogin() {
		NavigationUtils.startActivity(context, LoginActivity.class);
	}

	public static void backToMain(Context context) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}

	public static void setCurrentTab(int tab) {
		currentTab = tab;
	}

	/**
	 * 语音输入：识别出的文字接在输入框已有内容之后
	 */
	public static void startSpeech(Activity activity, EditText editText) {
		RecognizerDialog dialog = new RecognizerDialog(activity, null);
		dialog.setParameter("result_type", "plain");
		dialog.setListener(new SpeechInputListener(activity, editText));
		dialog.show();
	}
}
