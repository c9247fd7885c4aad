/*
 * Thin wrappers over android.util.Log: log writes a warning with the exception, error an error
 * with an empty message.
 */
package com.sytadex.go.launcherex.theme.cover.util;

import android.util.Log;

public class LogUtil {

	public static void log(String tag, Exception e) {
		Log.w(tag, e);
	}

	public static void error(String tag, Exception e) {
		Log.e(tag, "", e);
	}
}
