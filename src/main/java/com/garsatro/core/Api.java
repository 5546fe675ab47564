package com.garsatro.core;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * A request's address and parameters. The parameters are kept sorted by name; a null value is
 * left out.
 */
public abstract class Api {

	private Map<String, String> mParams = new TreeMap<String, String>();

	public void setParam(String key, String value) {
		if (U.notNull(value)) {
			mParams.put(key, value);
		} else {
			mParams.remove(key);
		}
	}

	public Map<String, String> getFieldParam() {
		return mParams;
	}

	/**
	 * The GET url: getURL() with the parameters as its query.
	 */
	public String getRequest() {
		return getRequest(null);
	}

	/**
	 * The GET url on the given address, or on getURL() when it is null; null without an address.
	 */
	public String getRequest(String url) {
		String address = U.isNull(url) ? getURL() : url;
		if (U.isNull(address)) {
			return null;
		}
		StringBuilder builder = new StringBuilder(address);
		char separator = builder.indexOf("?") < 0 ? '?' : '&';
		try {
			for (Map.Entry<String, String> entry : mParams.entrySet()) {
				builder.append(separator).append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
				separator = '&';
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return builder.toString();
	}

	public abstract String getURL();

	public abstract String getContentType();
}
