package com.garsatro.layout.view;

import com.garsatro.layout.IBackground;

/**
 * IBackground defaults: back at the root closes the app, and a crash exits without restart.
 */
public abstract class SimpleBackground implements IBackground {

	@Override
	public void onDetach() {
	}

	@Override
	public boolean onResume() {
		return false;
	}

	@Override
	public boolean onKeyBackHome() {
		return false;
	}

	@Override
	public boolean onCrashException(Throwable ex) {
		return false;
	}
}
