package com.garsatro.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.garsatro.core.U;

/**
 * The one Volley request queue.
 */
public class RequestManager {

	private static RequestManager mInstance;

	private RequestQueue mRequestQueue;

	private RequestManager() {
	}

	public static RequestManager getInstance() {
		if (U.isNull(mInstance)) {
			mInstance = new RequestManager();
		}
		return mInstance;
	}

	/**
	 * Starts a new queue for the context, stopping any earlier one; debug turns on Volley's log.
	 */
	public void init(Context context, boolean debug) {
		VolleyLog.DEBUG = debug;
		if (U.notNull(mRequestQueue)) {
			mRequestQueue.stop();
		}
		mRequestQueue = Volley.newRequestQueue(context);
	}

	public void addRequest(Request<?> request, Object tag) {
		if (U.notNull(tag)) {
			request.setTag(tag);
		}
		mRequestQueue.add(request);
	}
}
