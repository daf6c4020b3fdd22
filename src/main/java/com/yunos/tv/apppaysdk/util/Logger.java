/*
 * Wraps android.util.Log so debug, warn and error output appears only when logging is enabled,
 * either by setDebugEnabled or by the system property debug.app.pay.sdk.
 */
package com.yunos.tv.apppaysdk.util;

import android.text.TextUtils;
import android.util.Log;

public class Logger {

	private static boolean debugEnabled = false;

	public static void debug(String tag, String msg) {
		if (Logger.isEnabled())
			Log.d(tag, msg);
	}

	public static void setDebugEnabled(boolean enable) {
		debugEnabled = enable;
	}

	public static boolean isEnabled() {
		// The property is read through reflection on each log call, so a change to it applies to
		// the next message.
		return debugEnabled || isDebugProperty();
	}

	public static void warn(String tag, String msg) {
		if (Logger.isEnabled())
			Log.w(tag, msg);
	}

	private static boolean isDebugProperty() {
		String value = DeviceInfo.getSystemProperty("debug.app.pay.sdk",
				"false");
		if (TextUtils.isEmpty(value)) {
			return false;
		} else {
			// Only the exact string "true" enables logging; "TRUE", "1" or anything else counts as
			// off.
			if ("false".equals(value)) {
				return false;
			} else if ("true".equals(value)) {
				return true;
			}
		}
		return false;
	}

	public static void error(String tag, String msg) {
		if (Logger.isEnabled())
			Log.e(tag, msg);
	}
}
