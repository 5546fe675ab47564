/*
 * Sends a request body built by a MultipartEntity and turns the reply into T through the
 * subclass's executeResponse. Volley takes the body bytes and content type from getBodyContentType
 * and getBody. On the reply, parseNetworkResponse decodes the bytes with the charset named in the
 * response headers and passes the text to executeResponse. The parsed value is then handed to the
 * listener in deliverResponse.
 */
package com.garsatro.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.garsatro.core.L;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 文件上传
 *
 */
public abstract class MultipartRequest<T> extends Request<T> {

    /**
     * Must be non-null, because getBody and getBodyContentType both dereference it.
     */
    private MultipartEntity mMultiPartEntity;
    private final Response.Listener<T> mListener;
    
    /**
     * 构造函数
     * 
     * @param method
     *            请求方式
     * @param url
     *            url
     * @param listener
     *            监听
     * @param errorListener
     */
    public MultipartRequest(int method, String url,MultipartEntity multiPartEntity,
      Response.Listener<T> listener, Response.ErrorListener errorListener) {
           super(method, url, errorListener);
           mListener = listener;
           mMultiPartEntity = multiPartEntity;
    }

    public MultipartEntity getMultiPartEntity() {
        return mMultiPartEntity;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // On IOException nothing is sent: the request fails and its error listener is called.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            mMultiPartEntity.writeTo(bos);
        } catch (IOException e) {
            L.e(e);
            // The exception is rewrapped as AuthFailureError because that is the only checked
            // exception getBody is declared to throw.
            throw new AuthFailureError(e.getMessage(), e);
        }
        return bos.toByteArray();
    }

    @Override
    public String getBodyContentType() {
        return mMultiPartEntity.getContentType().getValue();
    }

    /**
     * 返回解析
     * @param response
     * @return
     */
   @Override
   protected Response<T> parseNetworkResponse(NetworkResponse response) {
       Response result = null;
        try {
            String json = new String(
                    response.data,HttpHeaderParser.parseCharset(response.headers));
            // Any exception here, from an unknown charset or from executeResponse, becomes an
            // error response wrapping a VolleyError, which goes to the error listener instead of
            // deliverResponse.
            T t = executeResponse(json);
            // Cache headers are parsed from the same response, so Volley's cache entry follows the
            // server's caching headers.
            result = Response.success(t, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            result = Response.error(new VolleyError(e));
            return result;
        }
        return result;
   }


    @Override
    protected void deliverResponse(T t) {
        // Volley calls this with the value that parseNetworkResponse produced.
        mListener.onResponse(t);
    }

    public abstract T executeResponse(String json) throws Exception;
}
