/*
 * Runs tasks and records each with MiningManager. A Runnable is only posted to the main looper; a
 * BaseTaskListener's onBGThread runs on a pool thread, and its result goes back to the main thread
 * for onUIThread and the finish record. An exception in either step reaches fail on the main
 * thread.
 */
package com.garsatro.layout;

import android.os.Handler;
import android.os.Looper;

import com.garsatro.core.BaseTaskListener;
import com.garsatro.core.U;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks: a Runnable on the main thread, a BaseTaskListener's onBGThread on a pool thread and
 * then its onUIThread (or onException) on the main thread. Each task is recorded by MiningManager.
 */
public class TaskManager {

	private static TaskManager mInstance;

	/**
	 * A cached pool starts a new thread when all are busy and reuses idle ones.
	 */
	private final ExecutorService mExecutor = Executors.newCachedThreadPool();

	private TaskManager() {
	}

	public static TaskManager getInstance() {
		if (U.isNull(mInstance)) {
			mInstance = new TaskManager();
		}
		return mInstance;
	}

	private static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public void async(Runnable task) {
		MiningManager.getInstance().singleTask(U.getName(task.getClass()));
		post(task);
	}

	public void async(final BaseTaskListener task) {
		final String path = U.getName(task.getClass());
		MiningManager.getInstance().startTask(path);
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					// Called with no params, so onBGThread and onUIThread get empty params arrays.
					final Object data = task.onBGThread();
					post(new Runnable() {
						@Override
						public void run() {
							try {
								task.onUIThread(data);
								// Recorded only after onUIThread returns; if it throws, fail
								// records an exception instead.
								MiningManager.getInstance().finishTask(path, String.valueOf(data));
							} catch (Exception e) {
								fail(task, path, e);
							}
						}
					});
				} catch (final Exception e) {
					post(new Runnable() {
						@Override
						public void run() {
							fail(task, path, e);
						}
					});
				}
			}
		});
	}

	private void fail(BaseTaskListener task, String path, Exception e) {
		MiningManager.getInstance().exceptionTask(path, e.getMessage());
		task.onException(e);
	}
}
