/*
 * Base activity that hands its lifecycle, touch and key events to the LayoutManager singleton,
 * which builds the screens from the background that onAttach returns.
 */
package com.garsatro.love42.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.garsatro.layout.IBackground;
import com.garsatro.layout.LayoutManager;

/**
 * The one activity: LayoutManager shows its background's layouts and gets its resume, pause,
 * touch, key and destroy events.
 */
public abstract class TActivity extends Activity {

	public abstract IBackground onAttach();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutManager.getInstance().onCreate(this, onAttach());
	}

	@Override
	protected void onResume() {
		super.onResume();
		LayoutManager.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		// LayoutManager hears of pause and destroy before the base class handles them.
		LayoutManager.getInstance().onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Passes this so LayoutManager ignores the destroy of an activity other than the one it
		// now holds.
		LayoutManager.getInstance().onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		LayoutManager.getInstance().onTouch(event);
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// LayoutManager always takes the back key; other keys fall through to the default
		// handling.
		return LayoutManager.getInstance().onKeyDown(keyCode) || super.onKeyDown(keyCode, event);
	}
}
