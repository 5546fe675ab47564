package com.garsatro.core;

import android.view.View;

/**
 * Null checks and small conversions used everywhere. For a String, "" counts as null; for an int,
 * 0 counts as null.
 */
public class U {

	public static boolean isNull(Object o) {
		return o == null;
	}

	public static boolean notNull(Object o) {
		return o != null;
	}

	/**
	 * True only when every argument is non-null.
	 */
	public static boolean notNull(Object... objects) {
		if (objects == null) {
			return false;
		}
		for (Object o : objects) {
			if (o == null) {
				return false;
			}
		}
		return true;
	}

	public static boolean isNull(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean notNull(String s) {
		return !isNull(s);
	}

	public static boolean isNull(int i) {
		return i == 0;
	}

	public static boolean notNull(int i) {
		return i != 0;
	}

	public static String getName(Class<?> clazz) {
		return clazz.getName();
	}

	public static boolean isName(Class<?> clazz, String name) {
		return getName(clazz).equals(name);
	}

	public static <T extends View> T findViewById(View view, int id) {
		return view.findViewById(id);
	}

	public static String toString(int i) {
		return String.valueOf(i);
	}

	public static String toString(long l) {
		return String.valueOf(l);
	}

	public static String toString(float f) {
		return String.valueOf(f);
	}

	/**
	 * True when the array holds exactly n items.
	 */
	public static boolean size(int n, Object[] objects) {
		return objects != null && objects.length == n;
	}

	public static Object findById(Object[] objects, int index) {
		if (objects != null && index >= 0 && index < objects.length) {
			return objects[index];
		}
		return null;
	}
}
