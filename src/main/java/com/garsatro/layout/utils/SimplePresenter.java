/*
 * Base presenter whose work, run(), can go to a background task through TaskManager (async) or run
 * on the calling thread (sync). Either way, an exception is routed to onPresenterError, and the
 * default handler passes the message to L.e.
 */
package com.garsatro.layout.utils;

import com.garsatro.core.L;
import com.garsatro.layout.IPresenter;
import com.garsatro.layout.TaskManager;
import com.garsatro.layout.view.SimpleTask;

public abstract class SimplePresenter implements IPresenter {

	public static final int NO_REASON = 500;
	public static final int EXCEPTION = 404;
	
	public void onPresenterError(){
		onPresenterError(NO_REASON,"");
	}
	
	/**
	 * Reports code EXCEPTION with the exception's message, which is null when the exception has
	 * none.
	 */
	public void onPresenterError(Exception exception){
		onPresenterError(EXCEPTION,exception.getMessage());
	}
	
	@Override
	public void onPresenterStart() {
		
	}

	@Override
	public void onPresenterFinish() {}

	@Override
	public void onPresenterError(int code,String msg) {
		L.e(msg);
	}

	public void async(){
		TaskManager.getInstance().async(new SimpleTask(){
			@Override
			public Object onBGThread(Object... params) throws Exception {
				SimplePresenter.this.run();
				return null;
			}
			@Override
			public void onException(Exception exception, Object... params) {
				// Reports through the presenter first and then the SimpleTask default, so an
				// onPresenterError override sees the failure as well as the logged exception.
				SimplePresenter.this.onPresenterError(exception);
				super.onException(exception, params);
			}
		});
	}

	public void sync(){
		try {
			run();
		} catch (Exception exception) {
			onPresenterError(exception);
		}
	}

}
