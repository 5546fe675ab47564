/*
 * A runnable request with start, finish and error callbacks.
 */
package com.garsatro.layout;

public interface IPresenter {

	public void run();

	public void onPresenterStart();

	public void onPresenterFinish();

	public void onPresenterError(int code, String msg);
}
