/*
 * Main screen background that returns a new MainLayout on attach and registers with the default
 * EventBus until detach. Back presses are handled by DoubleClickHelper, and Event.InputMethod
 * events toggle the soft keyboard on the main thread.
 */
package com.garsatro.love42;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.garsatro.core.U;
import com.garsatro.layout.ILayout;
import com.garsatro.layout.view.SimpleBackground;
import com.garsatro.love42.core.APP;
import com.garsatro.love42.core.Event;
import com.garsatro.love42.core.TToast;
import com.garsatro.love42.layout.MainLayout;
import com.garsatro.utils.DoubleClickHelper;
import com.garsatro.utils.OnDoubleClickListener;

import de.greenrobot.event.EventBus;

public class MainBackground extends SimpleBackground {

	private InputMethodManager mInputMethodManager;

	@Override
	public ILayout onAttach() {
		// Must pair with the unregister in onDetach; onEventMainThread handlers receive events
		// only while registered.
		EventBus.getDefault().register(this);
		return new MainLayout();
	}

	@Override
	public void onDetach() {
		EventBus.getDefault().unregister(this);
		super.onDetach();
	}

	@Override
	public boolean onResume() {
		return super.onResume();
	}

	@Override
	public boolean onKeyBackHome() {
		// The helper's result becomes the back-key result; the first click shows a toast, the
		// second click does nothing here, and 1500L is passed as the interval.
		return DoubleClickHelper.start(new OnDoubleClickListener() {
			@Override
			public void onSecondClick() {
			}
			@Override
			public void onFirstClick() {
				TToast.show(R.string.toast_on_back_home);
			}
		}, 1500L);
	}

	public void onEventMainThread(Event.InputMethod msg) {
		// Looked up lazily on the first event and cached in the field for later events.
		if (U.isNull(mInputMethodManager))
			mInputMethodManager = (InputMethodManager) APP.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput shows a hidden keyboard or hides a shown one; HIDE_NOT_ALWAYS leaves it
		// open if the user forced it open.
		mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public void onEventMainThread(Event.DownloadNewVersion msg) {
	}
}
