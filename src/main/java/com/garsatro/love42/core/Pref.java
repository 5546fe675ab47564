/*
 * Keeps the app's settings on top of PreferenceHelper, some persisted and some only in memory. It
 * holds free-form string preferences, a channel name and a generated device id, a session token,
 * in-memory boolean switches, the package version and a server clock offset. Values read from
 * storage are cached in fields for the life of the instance. The helper is created lazily on first
 * use.
 */
package com.garsatro.love42.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.garsatro.core.L;
import com.garsatro.core.U;
import com.garsatro.helper.PreferenceHelper;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Pref {

	/**
	 * key for SharedPreferences
	 * 
	 * 
	 */
	private final static String KEY_CHANNEL = "KEY_CHANNEL";
	private final static String KEY_DEVICE_TOKEN = "KEY_DEVICE_TOKEN";
	private final static String KEY_SESSION_TOKEN = "KEY_SESSION_TOKEN";
	/**
	 * Offset in milliseconds between the server clock and the device clock. It is static, so it
	 * outlives instances replaced by APP.clear, and it stays zero until setServerTime gets a
	 * positive time.
	 */
	static private long mServerTime = 0;

	Pref() {

	}

	private PreferenceHelper mHelper;

	private PreferenceHelper getHelper() {
		if (U.isNull(mHelper)) {
			mHelper = PreferenceHelper.create(APP.getContext());
		}
		return mHelper;
	}

	public String getPreference(String key, String def) {
		return getHelper().getString(key, def);
	}

	/**
	 * A missing key reads as the empty string, not null.
	 */
	public String getPreference(String key) {
		return getPreference(key, "");
	}

	public void setPreference(String key, String value) {
		getHelper().putString(key, value);
	}

	/**
	 * fixed preference
	 * 
	 * Channel name for UMeng
	 * 
	 */
	private String mChannel;

	public String getChannel() {
		// Lookup order is the cached field, then the stored KEY_CHANNEL value, then the
		// application meta-data entry. The meta-data value is saved, so later instances skip the
		// package manager.
		if (U.isNull(mChannel)) {
			mChannel = getHelper().getString(KEY_CHANNEL, "");
			if (U.isNull(mChannel)) {
				ApplicationInfo info = null;
				try {
					info = APP.getContext().getPackageManager().getApplicationInfo(APP.getContext().getPackageName(), PackageManager.GET_META_DATA);
				} catch (PackageManager.NameNotFoundException e) {
					L.e(e);
				}
				if (U.notNull(info)) {
					mChannel = info.metaData.get("UMENG_CHANNEL").toString();
					getHelper().putString(KEY_CHANNEL, mChannel);
				}
			}
		}
		return mChannel;
	}

	/**
	 * fixed preference
	 * 
	 * Device id
	 * 
	 */
	private String mDeviceToken;

	/**
	 * Generated once as a random UUID and saved under KEY_DEVICE_TOKEN, so later instances read
	 * back the same id.
	 */
	public String getDeviceToken() {
		if (U.isNull(mDeviceToken)) {
			mDeviceToken = getHelper().getString(KEY_DEVICE_TOKEN, "");
			if (U.isNull(mDeviceToken)) {

				mDeviceToken = UUID.randomUUID().toString();
				if (U.isNull(mDeviceToken)) {
					mDeviceToken = UUID.randomUUID().toString();
				}
				getHelper().putString(KEY_DEVICE_TOKEN, mDeviceToken);
			}
		}
		return mDeviceToken;
	}

	/**
	 * get session token
	 * 
	 * 
	 */
	private String mSessionToken;

	/**
	 * Returns the cached token, loading it from storage when the field is null. T.isLogin uses
	 * this value to decide login state.
	 */
	public String getSessionToken() {
		if (U.isNull(mSessionToken)) {
			mSessionToken = getHelper().getString(KEY_SESSION_TOKEN, "");
		}
		return mSessionToken;
	}

	/**
	 * set session token
	 * 
	 * 
	 */

	public void setSessionToken(String token) {
		// A null token is stored as the empty string. The field keeps null, so the next
		// getSessionToken reloads it from storage.
		mSessionToken = token;
		if (U.notNull(token)) {
			getHelper().putString(KEY_SESSION_TOKEN, token);
		} else {
			getHelper().putString(KEY_SESSION_TOKEN, "");
		}
	}

	/**
	 * switcher map
	 * 
	 * 仅存于内存中的开关保存
	 * 
	 * 
	 */

	private ConcurrentHashMap<String, Boolean> mSwitchMap;

	private ConcurrentHashMap<String, Boolean> getMap() {
		if (U.isNull(mSwitchMap)) {
			mSwitchMap = new ConcurrentHashMap<String, Boolean>();
		}
		return mSwitchMap;
	}

	/**
	 * Unknown keys read as false. Switches live only in memory and are lost when destroy drops the
	 * map.
	 */
	public boolean getSwitch(String key) {
		if (getMap().containsKey(key)) {
			return getMap().get(key);
		}
		return false;
	}

	public void setSwitch(String key, boolean switcher) {
		getMap().put(key, switcher);
	}

	/**
	 * Copies the entries into the concurrent map, overwriting existing keys; a null map is
	 * ignored.
	 */
	public void setSwitch(HashMap<String, Boolean> map) {
		if (U.notNull(map)) {
			getMap().putAll(map);
		}
	}

	/**
	 * fixed preference
	 * 
	 * version name and code
	 * 
	 */

	private String mVersionName;
	private int mVersionCode;

	/**
	 * Both version getters fill name and code together from one PackageInfo lookup.
	 */
	public int getVersionCode() {
		if (U.isNull(mVersionCode)) {
			PackageInfo packageInfo = null;
			try {
				packageInfo = APP.getContext().getPackageManager().getPackageInfo(APP.getContext().getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				L.e(e);
			}
			if (U.notNull(packageInfo)) {
				mVersionName = packageInfo.versionName;
				mVersionCode = packageInfo.versionCode;
			}
		}
		return mVersionCode;
	}

	public String getVersionName() {
		if (U.isNull(mVersionName)) {
			PackageInfo packageInfo = null;
			try {
				packageInfo = APP.getContext().getPackageManager().getPackageInfo(APP.getContext().getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				L.e(e);
			}
			if (U.notNull(packageInfo)) {
				mVersionName = packageInfo.versionName;
				mVersionCode = packageInfo.versionCode;
			}
		}
		return mVersionName;
	}

	/**
	 * Example: a server time of 1,000,500 with the device clock at 1,000,000 stores an offset of
	 * 500, and getServerTime then adds 500 to the device clock. Times of zero or below leave the
	 * offset unchanged.
	 */
	public void setServerTime(long time) {
		if (time > 0) {
			mServerTime = time - System.currentTimeMillis();
		}
	}

	public long getServerTime() {
		return System.currentTimeMillis() + mServerTime;

	}

	/**
	 * Device, session and version fields stay on this instance; APP.clear drops the instance
	 * afterwards.
	 */
	void destroy() {
		mChannel = null;
		mHelper = null;
		mSwitchMap = null;
	}

}
