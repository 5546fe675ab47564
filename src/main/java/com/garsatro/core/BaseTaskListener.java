package com.garsatro.core;

/**
 * A task run by TaskManager: onBGThread off the main thread, then onUIThread with its result on
 * the main thread, or onException if either throws.
 */
public interface BaseTaskListener {

	public Object onBGThread(Object... params) throws Exception;

	public void onUIThread(Object data, Object... params) throws Exception;

	public void onException(Exception exception, Object... params);
}
