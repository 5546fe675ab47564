/*
 * Default BaseTaskListener: the background step returns null, the UI step does nothing, and
 * exceptions are only logged through L.e.
 */
package com.garsatro.layout.view;

import com.garsatro.core.BaseTaskListener;
import com.garsatro.core.L;

public class SimpleTask implements BaseTaskListener{

	@Override
	public Object onBGThread(Object... params) throws Exception {
		return null;
	}

	@Override
	public void onUIThread(Object data, Object... params) throws Exception {
		
	}

	@Override
	public void onException(Exception exception, Object... params) {
		L.e(exception);
	}

}
