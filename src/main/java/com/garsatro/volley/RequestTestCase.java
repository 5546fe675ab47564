/*
 * Test base that sets up the shared RequestManager before each test and runs single GET or POST
 * requests against an Api. post and get queue the request through the matching manager and then
 * call await. That await is paired with the finish called from the event callbacks, directly on
 * success or through error on failure. test starts a Runnable on a new thread and waits the same
 * way.
 */
package com.garsatro.volley;

import com.garsatro.core.Api;
import com.garsatro.core.BaseTestCase;
import com.garsatro.core.L;
import com.garsatro.helper.json.G;

public class RequestTestCase extends BaseTestCase {

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        // This must run before any request is queued, since every connect goes through
        // RequestManager.getInstance().
        RequestManager.getInstance().init(getContext(), false);
    }

    protected void test(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.start();
        // Waits on the calling thread while the runnable works on its own thread.
        await();
    }

    protected void print(Object msg) {
        L.i(G.toJson(msg));
    }

    protected void error(String msg) {
        L.e(msg);
        finish();
    }

    public void post(Api api) {
        PostRequestManager.connect(api, new RequestEvent<String>() {

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onFail(Exception error) {
                // A failure also reaches finish, through error, so both outcomes end the wait the
                // same way.
                error(error.getMessage());
            }

            @Override
            public String doInBackground(String result) {
                // Returns the raw body unchanged, so onSuccess receives the response text as a
                // String.
                return result;
            }

            @Override
            public void onSuccess(String result) {
                finish();
            }
        });
        await();
    }

    public void get(Api api) {
        GetRequestManager.connect(api, new RequestEvent<String>() {

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onFail(Exception error) {
                error(error.getMessage());
            }

            @Override
            public String doInBackground(String result) {
                return result;
            }

            @Override
            public void onSuccess(String result) {
                finish();
            }
        });
        await();
    }
}
