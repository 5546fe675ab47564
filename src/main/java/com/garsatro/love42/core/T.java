/*
 * Static view helpers that find a child of a given root by id through U.findViewById and set its
 * text, image, click listener or visibility. A login check tests the stored session token.
 */
package com.garsatro.love42.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garsatro.core.U;

public class T {

	public static void setText(View view, int id, String text) {
		TextView v = U.findViewById(view, id);
		v.setText(text);
	}

	public static void setImage(View view, int id, String url) {
		ImageView v = U.findViewById(view, id);
		// Loads through the shared ImageLoader with APP's cached display options; the two nulls
		// mean no loading listener and no progress listener.
		ImageLoader.getInstance().displayImage(url, v, APP.getImageOptions(), null, null);
	}

	public static void setOnClickListener(View view, View.OnClickListener clickListener, int id) {
		U.findViewById(view, id).setOnClickListener(clickListener);
	}

	/**
	 * Attaches the same listener to every id; a null ids array does nothing.
	 */
	public static void setOnClickListener(View view, View.OnClickListener clickListener, int... ids) {
		if (U.notNull(ids)) {
			for (int id : ids) {
				U.findViewById(view, id).setOnClickListener(clickListener);
			}
		}
	}

	/**
	 * Uses the framework title id, so the root must contain a view with android.R.id.title. That
	 * view is made visible after its text is set.
	 */
	public static void setTitle(View view, String text) {
		setText(view, android.R.id.title, text);
		visible(view, android.R.id.title);
	}

    public static boolean isLogin(){
        return U.notNull(APP.getPref().getSessionToken());
    }

	public static void gone(View view, int id) {
            U.findViewById(view, id).setVisibility(View.GONE);
	}

	public static void invisible(View view, int id) {
            U.findViewById(view, id).setVisibility(View.INVISIBLE);
	}

    public static void visible(View view, int id) {
            U.findViewById(view, id).setVisibility(View.VISIBLE);
	}

}
