/*
 * Runs at process start: keeps the application context in a static field for getContext and
 * getStr, and starts the request queue and the default image loader.
 */
package com.garsatro.core;

import android.app.Application;
import android.content.Context;

import com.garsatro.volley.RequestManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Keeps the application context and starts the request queue and the image loader.
 */
public class BaseApplication extends Application {

	private static Context mContext;

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = getApplicationContext();
		RequestManager.getInstance().init(mContext, false);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(mContext));
	}

	public static Context getContext() {
		return mContext;
	}

	public static String getStr(int id) {
		// Works only after onCreate has run; before that mContext is null and this throws.
		return mContext.getString(id);
	}

	/**
	 * Changes the tag of every later L log line in the process.
	 */
	public void setTag(String tag) {
		L.sTag = tag;
	}

	public void setDebugMode(boolean debug) {
		L.isDebug = debug;
	}
}
