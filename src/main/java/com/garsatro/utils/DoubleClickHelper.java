package com.garsatro.utils;

import android.os.SystemClock;

/**
 * Tells a first click from a second one that follows within a given time.
 */
public class DoubleClickHelper {

	private static long mLastClick = 0;

	/**
	 * Returns true on a first click, false on a second click within millis of the first; a second
	 * click starts over.
	 */
	public static boolean start(OnDoubleClickListener listener, long millis) {
		long now = SystemClock.uptimeMillis();
		if (mLastClick > 0 && now - mLastClick <= millis) {
			mLastClick = 0;
			listener.onSecondClick();
			return false;
		}
		mLastClick = now;
		listener.onFirstClick();
		return true;
	}
}
