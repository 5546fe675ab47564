package com.garsatro.layout;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garsatro.core.U;

import java.util.LinkedList;

/**
 * Holds the activity's screens as a stack of layouts over the background. A layout is displayed
 * with the class name of what showed it as caller: the background's for the first one, the
 * previous layout's for an added one, and the removed layout's when going back to one. It also
 * starts CrashManager and MiningManager and records the activity's events.
 */
public class LayoutManager {

	private static LayoutManager mInstance;

	private Activity mActivity;
	private IBackground mBackground;
	private FrameLayout mContainer;
	private final LinkedList<ILayout> mLayouts = new LinkedList<ILayout>();
	private final LinkedList<View> mViews = new LinkedList<View>();
	private Object[] mParams;

	private LayoutManager() {
	}

	public static LayoutManager getInstance() {
		if (U.isNull(mInstance)) {
			mInstance = new LayoutManager();
		}
		return mInstance;
	}

	public Activity getActivity() {
		return mActivity;
	}

	/**
	 * The params handed to the next added layout's onDisplay.
	 */
	public void setParam(Object... params) {
		mParams = params;
	}

	String getTopName() {
		return mLayouts.isEmpty() ? U.getName(mBackground.getClass()) : U.getName(mLayouts.getLast().getClass());
	}

	public void onCreate(Activity activity, IBackground background) {
		mActivity = activity;
		mBackground = background;
		mLayouts.clear();
		mViews.clear();
		CrashManager.getInstance().init(activity, background);
		MiningManager.getInstance().init();
		mContainer = new FrameLayout(activity);
		activity.setContentView(mContainer);
		show(background.onAttach());
	}

	public void add(ILayout layout) {
		if (!mViews.isEmpty()) {
			mViews.getLast().setVisibility(View.GONE);
		}
		show(layout);
	}

	private void show(ILayout layout) {
		String caller = getTopName();
		Object[] params = U.isNull(mParams) ? new Object[0] : mParams;
		mParams = null;
		View view = layout.onAttach(LayoutInflater.from(mActivity));
		mLayouts.add(layout);
		mViews.add(view);
		mContainer.addView(view);
		display(caller, params);
	}

	private void display(String caller, Object... params) {
		MiningManager.getInstance().displayLayout(getTopName());
		mLayouts.getLast().onDisplay(caller, mViews.getLast(), 0, params);
	}

	/**
	 * Takes the top layout away after its onHide delay and shows the one below; at the root the
	 * background's onKeyBackHome decides, and false closes the activity.
	 */
	public void goBack() {
		if (mLayouts.size() > 1) {
			final ILayout top = mLayouts.removeLast();
			final View view = mViews.removeLast();
			String caller = U.getName(top.getClass());
			long delay = top.onHide(getTopName());
			mViews.getLast().setVisibility(View.VISIBLE);
			display(caller);
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					if (U.notNull(view.getParent())) {
						((ViewGroup) view.getParent()).removeView(view);
					}
					top.onDetach();
				}
			}, delay);
		} else if (!mBackground.onKeyBackHome()) {
			mActivity.finish();
		}
	}

	/**
	 * Returns true when the key is taken: back goes to a showing progress popup first, then back
	 * one layout.
	 */
	public boolean onKeyDown(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MiningManager.getInstance().clickKeyBack();
			if (!PopupManager.getInstance().onGoBack()) {
				goBack();
			}
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			MiningManager.getInstance().clickKeyMenu();
		}
		return false;
	}

	public void onTouch(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			MiningManager.getInstance().click(event);
		}
	}

	public void onResume() {
		MiningManager.getInstance().resumeLayout();
		mBackground.onResume();
	}

	public void onPause() {
		MiningManager.getInstance().pauseLayout();
	}

	public void onDestroy(Activity activity) {
		if (activity == mActivity) {
			while (!mLayouts.isEmpty()) {
				mLayouts.removeLast().onDetach();
			}
			mViews.clear();
			mBackground.onDetach();
			PopupManager.getInstance().clear();
			MiningManager.getInstance().stopApplication();
			MiningManager.getInstance().destroy();
			mActivity = null;
		}
	}
}
