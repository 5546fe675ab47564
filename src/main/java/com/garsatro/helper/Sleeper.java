package com.garsatro.helper;

public class Sleeper {

	/**
	 * Sleeps the current thread; an interrupt ends the sleep early.
	 */
	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
