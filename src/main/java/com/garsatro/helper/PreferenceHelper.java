/*
 * Reads and writes strings in the default preferences of the given context; each helper fetches
 * them anew.
 */
package com.garsatro.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Strings in the application's default SharedPreferences.
 */
public class PreferenceHelper {

	private final SharedPreferences mPreferences;

	private PreferenceHelper(Context context) {
		mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static PreferenceHelper create(Context context) {
		return new PreferenceHelper(context);
	}

	public String getString(String key, String def) {
		return mPreferences.getString(key, def);
	}

	public void putString(String key, String value) {
		// commit() writes the change before returning, on the calling thread.
		mPreferences.edit().putString(key, value).commit();
	}
}
