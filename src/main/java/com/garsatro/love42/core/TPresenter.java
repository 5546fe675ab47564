/*
 * Abstract SimplePresenter base for the app's presenters; error reports pass straight to the
 * parent.
 */
package com.garsatro.love42.core;

import com.garsatro.layout.utils.SimplePresenter;

public abstract class TPresenter extends SimplePresenter {

	@Override
	public void onPresenterError(int errorCode, String message) {
        super.onPresenterError(errorCode,message);
	}
}
