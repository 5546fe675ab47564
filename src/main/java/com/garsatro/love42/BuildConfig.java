package com.garsatro.love42;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
