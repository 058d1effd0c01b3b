package com.jaldevik.clienthousekeeping.service;

import android.app.Activity;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the SMS provider and fills the given EditText with the verification code from the newest
 * unread message.
 */
public final class SmsCodeObserver extends ContentObserver {
	private Activity activity = null;
	private EditText editText = null;

	public SmsCodeObserver(Activity context, Handler obHandler, EditText codeInput) {
		super(obHandler);
		this.activity = context;
		this.editText = codeInput;
	}

	// 取短信中最后一个独立的4位数字作为验证码
	private static String extractCode(String text) {
		String verifyCode = "";
		if (text != null && !text.equals("")) {
			try {
				// The lookarounds stop a match inside longer digit runs, so "123456" yields
				// nothing.
				String regEx = "(?<![0-9])([0-9]{4})(?![0-9])";
				Pattern p = Pattern.compile(regEx);
				Matcher m = p.matcher(text);
				while (m.find()) {
					verifyCode = m.group();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return verifyCode;
	}

	@Override
	public final void onChange(boolean selfChange) {
		super.onChange(selfChange);
		try {
			// 读取手机短信箱里的未读.
			Cursor cursor = activity.managedQuery(Uri.parse("content://sms/inbox"), new String[] { "_id", "address", "body", "read" }, "read=?",
					new String[] { "0" }, "date desc");
			if (cursor != null && cursor.getCount() > 0) {
				ContentValues values = new ContentValues();
				values.put("read", Integer.valueOf(1));
				// The cursor starts before the first row; this moves it to the newest message.
				cursor.moveToNext();

				String body = cursor.getString(cursor.getColumnIndex("body"));
				editText.setText(extractCode(body));
			}
			// From API 14 on, cursors from managedQuery are managed by the activity, so only older
			// versions close it here.
			if (Build.VERSION.SDK_INT < 14 && cursor != null) {
				cursor.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
