/*
 * One shared progress popup, shown and hidden through static calls. The isShow flag changes before
 * the work is posted, so repeated show or hide calls in a row post only one task each. The content
 * view is inflated once and reused.
 */
package com.garsatro.love42.core;

import android.view.LayoutInflater;
import android.view.View;

import com.garsatro.core.U;
import com.garsatro.layout.PopupManager;
import com.garsatro.layout.TaskManager;
import com.garsatro.layout.view.SimpleProgress;
import com.garsatro.love42.R;

public class TProgress extends SimpleProgress {

	/**
	 * Set synchronously, while the real popup change runs later through TaskManager.async, so the
	 * flag can be ahead of what is on screen.
	 */
	private static boolean isShow = false;

	@Override
	public View onAttach(LayoutInflater layout) {
		if (U.isNull(mContentView)) {
			mContentView = layout.inflate(R.layout.progress, null);
		}
		return mContentView;
	}

	private View mContentView;

	@Override
	public boolean onGoBack() {
		return false;
	}

	public static void show() {
		if (!isShow) {
			isShow = true;
			TaskManager.getInstance().async(new Runnable() {
				@Override
				public void run() {
					PopupManager.getInstance().show(getInstance());
				}
			});
		}
	}

	public static void hide() {
		if (isShow) {
			isShow = false;
			TaskManager.getInstance().async(new Runnable() {
				@Override
				public void run() {
					PopupManager.getInstance().hideProgress();
				}
			});
		}
	}

	private static TProgress mInstance;

	private static TProgress getInstance() {
		if (U.isNull(mInstance)) {
			mInstance = new TProgress();
		}
		return mInstance;
	}

}
