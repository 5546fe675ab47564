package com.garsatro.layout.view;

import android.view.View;

import com.garsatro.layout.ILayout;

/**
 * ILayout with empty defaults: nothing to do on display or detach, and no wait on hide.
 */
public abstract class SimpleLayout implements ILayout {

	@Override
	public void onDisplay(String caller, View view, int requestCode, Object... params) {
	}

	@Override
	public long onHide(String toHost) {
		return 0;
	}

	@Override
	public void onDetach() {
	}
}
