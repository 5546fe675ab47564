package com.garsatro.love42.core;

/**
 * Messages posted on EventBus.
 */
public class Event {

	/**
	 * Toggles the soft keyboard.
	 */
	public static class InputMethod {
	}

	public static class DownloadNewVersion {
	}
}
