/*
 * A Volley request whose headers, content type and body come from its constructor and setters, and
 * whose answer text goes to the subclass's executeResponse. Volley calls getHeaders,
 * getBodyContentType and getBody to send it, then parseNetworkResponse to turn the bytes into a
 * result or an error, then deliverResponse to hand a result to the listener.
 */
package com.garsatro.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.garsatro.core.U;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

/**
 * A request whose answer text is turned into T by executeResponse, off the main thread. The body
 * is a form of params, or a text set with setBody(String).
 */
public abstract class GsonStringRequest<T> extends Request<T> {

	private final Map<String, String> mHeaders;
	private final Response.Listener<T> mListener;
	private String mContentType;
	private Map<String, String> mParams;
	private String mBody;

	public GsonStringRequest(int method, String url, Map<String, String> headers, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		mHeaders = headers;
		mListener = listener;
	}

	public void setContentType(String contentType) {
		mContentType = contentType;
	}

	/**
	 * Chooses form params as the body; clearing mBody matters because getBody prefers a text body
	 * whenever U.notNull holds for one.
	 */
	public void setBody(Map<String, String> params) {
		mParams = params;
		mBody = null;
	}

	public void setBody(String body) {
		// Leaves mParams as they are, but getBody sends this text instead as long as U.notNull
		// holds for it.
		mBody = body;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// When U.isNull holds for mHeaders, Collections.emptyMap() is returned, so no extra
		// headers go out.
		return U.isNull(mHeaders) ? Collections.<String, String>emptyMap() : mHeaders;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return mParams;
	}

	@Override
	public String getBodyContentType() {
		// When U.isNull holds for mContentType, Volley's form type is used; with
		// "application/json" and the default UTF-8 params encoding the header becomes
		// "application/json; charset=UTF-8".
		return U.isNull(mContentType) ? super.getBodyContentType() : mContentType + "; charset=" + getParamsEncoding();
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		if (U.notNull(mBody)) {
			try {
				return mBody.getBytes(getParamsEncoding());
			} catch (UnsupportedEncodingException e) {
				// getBody may throw only AuthFailureError, so an encoding that Java does not know
				// surfaces as an unchecked exception.
				throw new IllegalStateException(e);
			}
		}
		// Without a text body, Volley encodes getParams as a URL-encoded form, or sends no body
		// when there are no params.
		return super.getBody();
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// The charset comes from the response's Content-Type, and Volley uses ISO-8859-1 when
			// none is named. An unknown charset, or any exception from executeResponse, lands in
			// the catch and reaches the error listener as a VolleyError.
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			return Response.success(executeResponse(json), HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			return Response.error(new VolleyError(e));
		}
	}

	@Override
	protected void deliverResponse(T response) {
		mListener.onResponse(response);
	}

	public abstract T executeResponse(String json) throws Exception;
}
