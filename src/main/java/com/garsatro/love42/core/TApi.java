/*
 * Request description for a single endpoint. Every request goes to HOST with the method name added
 * as the act parameter, and no content type is given.
 */
package com.garsatro.love42.core;

import com.garsatro.core.Api;

public class TApi extends Api {

	private static final String HOST = "http://shopping.example/appApi.php";
	private static final String ACT = "act";
	private String method = "";

	public String getMethod() {
		return method;
	}

	public TApi() {

	}

	public TApi(String method) {
		this.method = method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	@Override
	public String getRequest() {
		// act is set each time the request is built, so a method changed through setMethod is
		// picked up.
		setParam(ACT, getMethod());
		return getRequest(null);
	}

	@Override
	public String getURL() {
		return HOST;
	}

	@Override
	public String getContentType() {
		return null;
	}

}
