package com.garsatro.core;

import android.util.Log;

/**
 * Logcat shortcuts; the tag and the on/off switch are set by BaseApplication.
 */
public class L {

	static String sTag = "L";
	static boolean isDebug = true;

	public static void i(String msg) {
		if (isDebug && msg != null) {
			Log.i(sTag, msg);
		}
	}

	/**
	 * Logs a long text in pieces, as logcat cuts lines of about 4000 characters.
	 */
	public static void ii(String msg) {
		if (isDebug && msg != null) {
			for (int i = 0; i < msg.length(); i += 4000) {
				Log.i(sTag, msg.substring(i, Math.min(msg.length(), i + 4000)));
			}
		}
	}

	public static void e(String msg) {
		if (isDebug && msg != null) {
			Log.e(sTag, msg);
		}
	}

	public static void e(Throwable e) {
		if (isDebug && e != null) {
			Log.e(sTag, e.getMessage(), e);
		}
	}
}
