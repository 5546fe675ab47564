/*
 * Builds and queues HTTP GET requests whose outcome is reported through a RequestEvent. Each
 * connect overload leads to getRequest, which calls onPreExecute and wraps the event's callbacks
 * in a GsonStringRequest. In that request, doInBackground turns the raw response text into T, and
 * onSuccess or onFail receives the result. The built request is then handed to the shared
 * RequestManager. A URL that fails the U.notNull check is reported to onFail as a
 * NoConnectionError, and nothing is queued.
 */
package com.garsatro.volley;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsatro.core.Api;
import com.garsatro.core.L;
import com.garsatro.core.U;

import java.util.Map;

public class GetRequestManager {

    /**
     * Takes the URL from api.getRequest(). Returns null without calling any event method when the
     * api or the event fails the U.notNull check.
     */
    private static <T> GsonStringRequest<T> getRequest(final Api api, Map<String, String> headers,
            final RequestEvent<T> event) {
        GsonStringRequest<T> request = null;
        if (U.notNull(api) && U.notNull(event)) {
            String url = api.getRequest();
            request = getRequest(url, headers, event);
        }
        return request;
    }

    private static <T> GsonStringRequest<T> getRequest(final String url, Map<String, String> headers,
            final RequestEvent<T> event) {
        GsonStringRequest<T> request = null;
        // onPreExecute runs before the URL check, so it fires even when the request then fails at
        // once.
        event.onPreExecute();
        L.i(url);
        if (U.notNull(url)) {
            request = new GsonStringRequest<T>(
                    Request.Method.GET,
                    url,
                    headers,
                    new Response.Listener<T>() {
                        @Override
                        public void onResponse(T response) {
                            event.onSuccess(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            event.onFail(error);
                        }
                    }) {

                // This is the hook GsonStringRequest uses to convert the response body, and it
                // delegates entirely to the event's doInBackground.
                @Override
                public T executeResponse(String json) throws Exception {
                    return event.doInBackground(json);
                }
            };
        } else {
            // No request object is built on this path, so the connect that called this queues
            // nothing.
            event.onFail(new NoConnectionError());
        }
        return request;
    }

    public static <T> void connect(Api api, Map<String, String> headers, RequestEvent<T> event) {
        GsonStringRequest<T> request = getRequest(api, headers, event);
        if (U.notNull(request)) {
            // A null request, from a failed api, event or URL check, is never queued.
            RequestManager.getInstance().addRequest(request, null);
        }
    }

    public static <T> void connect(Api api, RequestEvent<T> event) {
        connect(api, null, event);
    }

    public static <T> void connect(String url, RequestEvent<T> event) {
        connect(url, null, event);
    }

    public static <T> void connect(String url, Map<String, String> headers, RequestEvent<T> event) {
        GsonStringRequest<T> request = getRequest(url, headers, event);
        if (U.notNull(request)) {
            RequestManager.getInstance().addRequest(request, null);
        }
    }
}
