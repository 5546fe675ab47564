package com.garsatro.layout;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsatro.core.U;
import com.garsatro.layout.view.SimpleProgress;
import com.garsatro.layout.view.SimpleToast;

/**
 * Shows popups over the activity's layouts: toasts, which go by themselves, and the one progress
 * popup, which stays until hideProgress().
 */
public class PopupManager {

	/**
	 * How long a toast shows before its onHide.
	 */
	static final long TOAST_TIME = 2000;

	private static PopupManager mInstance;

	private SimpleProgress mProgress;
	private View mProgressView;

	private PopupManager() {
	}

	public static PopupManager getInstance() {
		if (U.isNull(mInstance)) {
			mInstance = new PopupManager();
		}
		return mInstance;
	}

	private ViewGroup getContainer() {
		Activity activity = LayoutManager.getInstance().getActivity();
		return U.isNull(activity) ? null : activity.findViewById(android.R.id.content);
	}

	/**
	 * Adds the popup's view on top and displays it; returns the view, or null without an activity.
	 */
	private View attach(ILayout popup) {
		ViewGroup container = getContainer();
		if (U.isNull(container)) {
			return null;
		}
		View view = popup.onAttach(LayoutInflater.from(container.getContext()));
		container.addView(view);
		popup.onDisplay(LayoutManager.getInstance().getTopName(), view, 0);
		return view;
	}

	private static void remove(View view) {
		if (U.notNull(view) && U.notNull(view.getParent())) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}

	/**
	 * After the popup's onHide delay (at once when it is 0) the view goes and the popup is
	 * detached.
	 */
	private void detach(final ILayout popup, final View view) {
		long delay = popup.onHide(LayoutManager.getInstance().getTopName());
		Runnable detach = new Runnable() {
			@Override
			public void run() {
				remove(view);
				popup.onDetach();
			}
		};
		if (delay == 0) {
			detach.run();
		} else {
			new Handler(Looper.getMainLooper()).postDelayed(detach, delay);
		}
	}

	public void show(final SimpleToast toast) {
		final View view = attach(toast);
		if (U.notNull(view)) {
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					detach(toast, view);
				}
			}, TOAST_TIME);
		}
	}

	/**
	 * Only one progress popup shows at a time; a second show() while it shows does nothing.
	 */
	public void show(SimpleProgress progress) {
		if (U.isNull(mProgress)) {
			mProgressView = attach(progress);
			if (U.notNull(mProgressView)) {
				mProgress = progress;
			}
		}
	}

	public void hideProgress() {
		if (U.notNull(mProgress)) {
			detach(mProgress, mProgressView);
			mProgress = null;
			mProgressView = null;
		}
	}

	/**
	 * The back key: a showing progress whose onGoBack() is true is hidden and takes the key.
	 */
	boolean onGoBack() {
		if (U.notNull(mProgress) && mProgress.onGoBack()) {
			hideProgress();
			return true;
		}
		return false;
	}

	/**
	 * The activity is gone, and its popups with it.
	 */
	void clear() {
		if (U.notNull(mProgress)) {
			remove(mProgressView);
			mProgress.onDetach();
		}
		mProgress = null;
		mProgressView = null;
	}
}
