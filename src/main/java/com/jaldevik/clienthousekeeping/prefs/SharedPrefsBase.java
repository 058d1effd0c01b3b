/*
 * Picks the typed SharedPreferences setter or getter from a value's runtime type, opening the
 * named file in private mode on every call.
 */
package com.jaldevik.clienthousekeeping.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 基类
 */
public class SharedPrefsBase {
	
	/**
	 * put cache
	 */
	public static void putValue(Context context,String fileName, String key,
			Object value) {
		try {
			SharedPreferences prefs = context.getSharedPreferences(fileName,
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			// A null value writes and commits nothing; each non-null value commits exactly one key
			// through its own editor.
			if (value != null) {
				if (value instanceof String) {
					editor.putString(key, (String) value);
				} else if (value instanceof Integer) {
					editor.putInt(key, (Integer) value);
				} else if (value instanceof Boolean) {
					editor.putBoolean(key, (Boolean) value);
				} else if (value instanceof Float) {
					editor.putFloat(key, (Float) value);
				} else if (value instanceof Long) {
					editor.putLong(key, (Long) value);
				} else {
					// Any other type is stored as its string form; for example, a Double 3.5
					// becomes "3.5".
					editor.putString(key, value.toString());
				}
				EditorCompat.applyOrCommit(editor);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * get cache
	 */
	public static Object getValue(Context context,String fileName, String key,
			Object defValue) {
		// Unlike in putValue, a null context throws here, before the try.
		SharedPreferences prefs = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		try {
			// The getter follows the default's type, not the stored type; a null or unsupported
			// default, or a stored value of another type, ends in null.
			if (defValue instanceof String) {
				return prefs.getString(key, (String) defValue);
			} else if (defValue instanceof Integer) {
				return prefs.getInt(key, (Integer) defValue);
			} else if (defValue instanceof Boolean) {
				return prefs.getBoolean(key, (Boolean) defValue);
			} else if (defValue instanceof Float) {
				return prefs.getFloat(key, (Float) defValue);
			} else if (defValue instanceof Long) {
				return prefs.getLong(key, (Long) defValue);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
