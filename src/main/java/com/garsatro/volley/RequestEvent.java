/*
 * Request callbacks: onPreExecute first, then doInBackground converts the raw text, then onSuccess
 * or onFail.
 */
package com.garsatro.volley;

/**
 * 网络请求事件
 * 
 * @param <T>
 */
public interface RequestEvent<T> {

    public void onPreExecute();

    public void onSuccess(T t);

    public void onFail(Exception error);

    public T doInBackground(String response) throws Exception;
}
