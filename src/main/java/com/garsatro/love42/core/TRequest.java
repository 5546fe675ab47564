/*
 * Presenter that also serves as a network callback. run takes the subclass's TApi and hands it,
 * with this object, to GetRequestManager. The request's start and fail events map onto presenter
 * start and error, and a null TApi makes run do nothing.
 */
package com.garsatro.love42.core;

import com.garsatro.core.U;
import com.garsatro.volley.GetRequestManager;
import com.garsatro.volley.RequestEvent;

/**
 * 主要用于Layout请求网络结果时的解析
 */
public abstract class TRequest<T> extends TPresenter implements RequestEvent<T> {

	@Override
	public void onFail(Exception ex) {
		onPresenterError(ex);
	}

	@Override
	public void onPreExecute() {
		onPresenterStart();
	}

	@Override
	public void run() {
		TApi api = getApi();
		if (U.notNull(api)) {
            GetRequestManager.connect(api, this);
		}
	}

    /**
     * Presenter提供的request请求接口。
     *
     * @return request
     */
    public abstract TApi getApi();
}
