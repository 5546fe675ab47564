/*
 * Builds and queues HTTP POST requests whose outcome is reported through a RequestEvent. The Api
 * overloads take the URL, content type and field parameters from the Api, while the string
 * overloads take them directly. getRequest calls onPreExecute, wraps the event callbacks in a
 * GsonStringRequest, and sets the content type and the parameter map as the body. When the type is
 * application/json, it replaces that body with the parameters' JSON text. The request then goes to
 * the shared RequestManager, and a URL that fails the check reports NoConnectionError and queues
 * nothing.
 */
package com.garsatro.volley;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsatro.core.Api;
import com.garsatro.core.L;
import com.garsatro.core.U;
import com.garsatro.helper.json.G;

import java.util.Map;

public class PostRequestManager {

    /**
     * These are the content type strings callers can pass as type. Only CONTENT_TYPE_JSON changes
     * how the body is built here.
     */
    public static final String CONTENT_TYPE_FORM_URLENCODED = "application/x-www-form-urlencoded";
    public static final String CONTENT_TYPE_JSON = "application/json";
    public static final String CONTENT_TYPE_XML = "application/xml";

    /**
     * Returns null without touching the event when the api or the event fails the U.notNull check.
     */
    private static <T> GsonStringRequest<T> getRequest(Api api, Map<String, String> headers,
            final RequestEvent<T> event) {
        GsonStringRequest<T> request = null;
        if (U.notNull(api) && U.notNull(event)) {
            String url = api.getURL();
            String type = api.getContentType();
            Map<String, String> params = api.getFieldParam();
            request = getRequest(url, type, params, headers, event);
        }
        return request;
    }

    private static <T> GsonStringRequest<T> getRequest(final String url, final String type,
            Map<String, String> params, Map<String, String> headers, final RequestEvent<T> event) {
        GsonStringRequest<T> request = null;
        // Called before the URL check, so the event sees onPreExecute even when it then gets
        // onFail at once.
        event.onPreExecute();
        L.i(url);
        if (U.notNull(url)) {
            request = new GsonStringRequest<T>(
                    Request.Method.POST,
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

                @Override
                public T executeResponse(String json) throws Exception {
                    // Logs the raw response text before the event converts it.
                    L.ii(json);
                    return event.doInBackground(json);
                }
            };
            request.setContentType(type);
            // The map body is set first and is kept for every type except JSON.
            request.setBody(params);
            // type.equals is called only after type passes the check, and the comparison is exact.
            // For example, "application/json; charset=utf-8" does not match, so it keeps the map
            // body.
            if (U.notNull(type) && U.notNull(params) && type.equals(CONTENT_TYPE_JSON)) {
                request.setBody(G.toJson(params));
            }
        } else {
            event.onFail(new NoConnectionError());
        }
        return request;
    }

    public static <T> void connect(Api api, Map<String, String> headers, RequestEvent<T> event) {
        GsonStringRequest<T> request = getRequest(api, headers, event);
        if (U.notNull(request)) {
            RequestManager.getInstance().addRequest(request, null);
        }
    }

    public static <T> void connect(Api api, RequestEvent<T> event) {
        connect(api, null, event);
    }

    public static <T> void connect(String url, Map<String, String> params, RequestEvent<T> event) {
        // Passes null as the content type and as the headers, leaving both to whatever
        // GsonStringRequest does with null.
        connect(url, null, params, null, event);
    }

    public static <T> void connect(String url, String type, Map<String, String> params,
            Map<String, String> headers, RequestEvent<T> event) {
        GsonStringRequest<T> request = getRequest(url, type, params, headers, event);
        // A null request means either the event already got NoConnectionError or the api or event
        // check failed.
        if (U.notNull(request)) {
            RequestManager.getInstance().addRequest(request, null);
        }
    }

}
