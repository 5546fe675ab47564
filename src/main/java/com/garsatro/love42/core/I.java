/*
 * Static shortcuts for JSON objects in shared preferences, text in assets and external storage,
 * file downloads and HTML rendering. Preference objects are stored under either a caller key or
 * the class name from U.getName. An object written with setPreference(Class, obj) is therefore
 * read back only with getPreferenceObject(Class) or with that same name as the key. The text read
 * and write helpers return null when an input is null or the I/O fails. The listener-based
 * downloads report a missing network or bad arguments through onFail.
 */
package com.garsatro.love42.core;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;

import com.android.volley.NoConnectionError;
import com.garsatro.core.L;
import com.garsatro.core.U;
import com.garsatro.helper.NetworkHelper;
import com.garsatro.helper.PreferenceHelper;
import com.garsatro.helper.file.DownLoadTask;
import com.garsatro.helper.file.FileHelper;
import com.garsatro.helper.json.G;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Internal Command
 * 
 * 项目内部快捷方式
 * 
 */
public class I {

	/**
	 * set or get Preference
	 * 
	 * 读取或保存SharedPreferences
	 * 
	 * 
	 */

	public static <T> T getPreferenceObject(Class<T> clazz) {
		// The key is the class name from U.getName, matching setPreference(Class, obj). A missing
		// entry hands a null JSON string to G.toObject.
		String json = PreferenceHelper.create(APP.getContext()).getString(U.getName(clazz), null);
		return G.toObject(json, clazz);
	}

	public static <T> T getPreferenceObject(String key, Class<T> clazz) {
		String json = PreferenceHelper.create(APP.getContext()).getString(key, null);
		return G.toObject(json, clazz);
	}

	/**
	 * Reads a JSON array stored under key and converts it to a list of clazz through G.toList.
	 */
	public static <T> List<T> getPreferenceList(String key, Class<T> clazz) {
		String json = PreferenceHelper.create(APP.getContext()).getString(key, null);
		return G.toList(json, clazz);
	}

	public static <T> void setPreference(Class<T> clazz, T obj) {
		// Nothing is written when serialization gives null, so any previously stored value stays.
		String json = G.toJson(obj);
		if (U.notNull(json)) {
			PreferenceHelper.create(APP.getContext()).putString(U.getName(clazz), json);
		}
	}

	public static void setPreference(String key, Object obj) {
		String json = G.toJson(obj);
		if (U.notNull(json)) {
			PreferenceHelper.create(APP.getContext()).putString(key, json);
		}
	}

	/**
	 * read or write assets or SDCard
	 * 
	 * 
	 * 
	 * 读取Asset 或SDCard文本
	 * 
	 * 
	 */

	public static String readFromAsset(String name) {
		// Reads the whole asset as one string and logs it. On an IOException, such as an unknown
		// asset name, the error is logged and null is returned.
		String val = null;
		try {
			val = FileHelper.getFromInputStream(APP.getContext().getResources().getAssets().open(name));
			L.i(val);
		} catch (IOException e) {
			L.e(e);
		}
		return val;
	}

	public static void download(String url, File file, int num, DownLoadTask.DownloadListener listener) {
		// The task starts only with the network available, a non-null url and file, and num above
		// zero. For example, num 0 skips the task and calls onFail with a NoConnectionError and 0
		// as the last argument, even when the network is up.
		if (NetworkHelper.isAvailable(APP.getContext()) && U.notNull(url) && U.notNull(file) && num > 0) {
			new DownLoadTask(url, file, num, listener);
		} else {
			if (U.notNull(listener)) {
				listener.onFail(new NoConnectionError(), file, 0);
			}
		}
	}

	/**
	 * Same checks as the four-argument form; total is passed through to the task without any
	 * check.
	 */
	public static void download(String url, File file, int total, int num, DownLoadTask.DownloadListener listener) {
		if (NetworkHelper.isAvailable(APP.getContext()) && U.notNull(url) && U.notNull(file) && num > 0) {
			new DownLoadTask(url, file, total, num, listener);
		} else {
			if (U.notNull(listener)) {
				listener.onFail(new NoConnectionError(), file, 0);
			}
		}
	}

	@SuppressLint("NewApi")
	public static void download(String url, String filename, String title) {
		// 系统使用DownloadManager管理下载
		DownloadManager manager = (DownloadManager) APP.getContext().getSystemService(Context.DOWNLOAD_SERVICE);

		// Uses the system DownloadManager rather than DownLoadTask. The file goes to the app's
		// external files directory under filename, and enqueue returns at once while the download
		// runs in the background.
		DownloadManager.Request down = new DownloadManager.Request(Uri.parse(url));

		// 设置允许使用的网络类型，这里是移动网络和wifi都可以
		down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
		// 下载时，通知栏显示途中
		down.setShowRunningNotification(true);
		// 显示下载界面
		down.setVisibleInDownloadsUi(true);
		down.setTitle(title);
		// 设置下载后文件存放的位置
		down.setDestinationInExternalFilesDir(APP.getContext(), null, filename);

		manager.enqueue(down);
	}

	/**
	 * unescape the HTML contents
	 * 
	 * html的转义 并加载其中的图片
	 * 
	 * 
	 */

	public static Spanned unescape(String str) {
		Spanned spanned = null;
		if (U.notNull(str)) {
			// fromHtml calls this image getter on the calling thread for each img tag, so remote
			// images are fetched synchronously before the Spanned is returned. The null tag
			// handler leaves unknown tags to the default handling.
			spanned = Html.fromHtml(str, new Html.ImageGetter() {
				@Override
				public Drawable getDrawable(String source) {
					Drawable myDrawable = null;
					try {
						URL url = new URL(source);
						// The File only supplies the last path segment of the source, used as the
						// drawable's name.
						File file = new File(source);
						InputStream in = url.openStream();
						try {
							myDrawable = Drawable.createFromStream(in, file.getName());
						} finally {
							in.close();
						}
						if (U.notNull(myDrawable)) {
							// Bounds must be set or the image span draws nothing; the intrinsic
							// size keeps the image at its natural dimensions.
							myDrawable.setBounds(0, 0, myDrawable.getIntrinsicWidth(), myDrawable.getIntrinsicHeight());
						}
					} catch (MalformedURLException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					// A null return, from a bad URL, an I/O error or undecodable data, makes
					// fromHtml fall back to its default placeholder image.
					return myDrawable;
				}
			}, null);
		}
		return spanned;
	}

	public static File writeToSDCard(String filename, String text) {
		// Both text and filename must be non-null. The text is encoded with the platform default
		// charset and replaces any existing file content.
		if (U.notNull(text, filename)) {
			File file = FileHelper.getSDCardFile(filename);
			if (U.notNull(file)) {
				try {
					// Write the bytes in file
					FileOutputStream fos = new FileOutputStream(file);
					try {
						fos.write(text.getBytes());
					} finally {
						fos.close();
					}
					return file;
				} catch (Exception e) {
					return null;
				}
			}
		}
		return null;
	}

	/**
	 * Bytes from FileHelper.openFile are decoded with the platform default charset; an IOException
	 * or a null result yields null.
	 */
	public static String readFromSDCard(String filename) {
		if (U.notNull(filename)) {
			try {
				byte[] result = FileHelper.openFile(filename);
				if (U.notNull(result)) {
					return new String(result);
				}
			} catch (IOException e) {
			}
		}
		return null;
	}

}
