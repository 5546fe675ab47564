package com.garsatro.layout.utils;

import com.garsatro.helper.Sleeper;
import com.garsatro.layout.view.SimpleTask;

/**
 * A task whose onUIThread runs once the given ms have passed.
 */
public class DelayTask extends SimpleTask {

	private final long mDelay;

	public DelayTask(long delay) {
		mDelay = delay;
	}

	@Override
	public Object onBGThread(Object... params) throws Exception {
		Sleeper.sleep(mDelay);
		return null;
	}
}
