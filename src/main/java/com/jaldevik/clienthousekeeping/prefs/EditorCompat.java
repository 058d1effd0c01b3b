/*
 * Saves a SharedPreferences editor with apply, which writes to disk asynchronously, and falls back
 * to the synchronous commit when apply cannot be found or invoked.
 */
package com.jaldevik.clienthousekeeping.prefs;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Commit
 */
final class EditorCompat {

	  /**
	   * Looked up once when the class loads; if this is null, every save uses commit.
	   */
	  private static final Method applyMethod = findApplyMethod();

	  private static Method findApplyMethod() {
	    try {
	      return SharedPreferences.Editor.class.getMethod("apply");
	    } catch (NoSuchMethodException unused) {
	      // fall through
	    }
	    return null;
	  }

	  public static void applyOrCommit(SharedPreferences.Editor editor) {
	    if (applyMethod != null) {
	      try {
	        applyMethod.invoke(editor);
	        return;
	      } catch (IllegalArgumentException e) {
	        // fall through
	      } catch (IllegalAccessException e) {
	        // fall through
	      } catch (InvocationTargetException e) {
	        // fall through
	      }
	    }
	    editor.commit();
	  }

}
