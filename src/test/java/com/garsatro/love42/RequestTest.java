/*
 * Robolectric tests of the request plumbing: URL building, GET and POST through the request
 * managers, multipart uploads and presenter errors. Each test starts the stub shop server with
 * Shop.start and a local echo HttpServer. The echo server records each request's Content-Type and
 * body, then answers "ok". Asynchronous answers are awaited with Shop.until. Each test then checks
 * the callback order: "start" first, then the result or the error.
 */
package com.garsatro.love42;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.garsatro.core.Api;
import com.garsatro.helper.json.G;
import com.garsatro.love42.core.F;
import com.garsatro.love42.core.TApi;
import com.garsatro.love42.core.TRequest;
import com.garsatro.love42.data.BrandResult;
import com.garsatro.volley.GetRequestManager;
import com.garsatro.volley.MultipartEntity;
import com.garsatro.volley.MultipartRequest;
import com.garsatro.volley.PostRequestManager;
import com.garsatro.volley.RequestEvent;
import com.garsatro.volley.RequestManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Request plumbing: TApi, the request managers, presenters and multipart uploads. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    private HttpServer echo;
    /**
     * Every request adds two entries, its Content-Type and then its body. The n-th request (from
     * 0) is therefore at indexes 2n and 2n+1, so the second request's type is at index 2 and its
     * body at index 3.
     */
    private final List<String> received = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Shop.start();
        // Port 0 lets the system pick a free port on the loopback address, and a backlog of 0
        // takes the system default.
        echo = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        echo.createContext("/", exchange -> {
            received.add(exchange.getRequestHeaders().getFirst("Content-Type"));
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The length 2 must match the two bytes of "ok" written next.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        echo.start();
    }

    @After
    public void tearDown() {
        echo.stop(0);
    }

    private String echoUrl() {
        // The port is read back from the bound address, because port 0 was asked for.
        return "http://127.0.0.1:" + echo.getAddress().getPort() + "/upload";
    }

    /** Records what a RequestEvent hears, the answer kept as text. */
    private static class Recorder implements RequestEvent<String> {
        final List<Object> events = new ArrayList<>();

        public void onPreExecute() {
            events.add("start");
        }

        public void onSuccess(String result) {
            events.add(result);
        }

        public void onFail(Exception error) {
            events.add(error);
        }

        public String doInBackground(String response) {
            return response;
        }
    }

    @Test
    public void tapiBuildsTheActQuery() {
        TApi api = new TApi(F.API_BRAND);
        api.setParam("categoryId", "46");
        // The expected URL shows that TApi's address already carries the act query. Api.getRequest
        // therefore joins categoryId with '&' instead of '?'.
        assertEquals("http://shopping.example/appApi.php?act=brand&categoryId=46", api.getRequest());
        api.setMethod(F.API_STYLE);
        // Only the act changes; parameters set earlier stay in the query.
        assertEquals("http://shopping.example/appApi.php?act=style&categoryId=46", api.getRequest());
    }

    @Test
    public void getDeliversTheParsedAnswerToTheEvent() {
        List<Object> events = new ArrayList<>();
        TApi api = new TApi(F.API_BRAND);
        api.setParam("categoryId", "46");
        GetRequestManager.connect(api, new RequestEvent<BrandResult>() {
            public void onPreExecute() {
                events.add("start");
            }

            public void onSuccess(BrandResult result) {
                events.add(result);
            }

            public void onFail(Exception error) {
                events.add(error);
            }

            public BrandResult doInBackground(String response) {
                return G.toObject(response, BrandResult.class);
            }
        });
        // Two events are awaited: "start", then the BrandResult parsed in doInBackground from the
        // stub server's answer.
        assertTrue(Shop.until(() -> events.size() == 2));
        assertEquals("start", events.get(0));
        BrandResult result = (BrandResult) events.get(1);
        assertEquals(1, result.data.size());
        assertEquals("ZARA", result.data.get(0).brandname);
    }

    @Test
    public void aNullUrlFailsAtOnceWithNoConnectionError() {
        Recorder get = new Recorder();
        // A null address makes Api.getRequest return null, and the Api below does the same through
        // getURL.
        GetRequestManager.connect((String) null, get);
        Recorder post = new Recorder();
        PostRequestManager.connect((String) null, new LinkedHashMap<String, String>(), post);
        Recorder getApi = new Recorder();
        GetRequestManager.connect(new Api() {
            public String getURL() {
                return null;
            }

            public String getContentType() {
                return null;
            }
        }, getApi);
        // The events are checked at once, without waiting, so each failure must arrive during the
        // connect call itself: "start", then a NoConnectionError.
        for (Recorder recorder : new Recorder[] {get, post, getApi}) {
            assertEquals(2, recorder.events.size());
            assertTrue(recorder.events.get(1) instanceof NoConnectionError);
        }
    }

    @Test
    public void postSendsAFormOrJsonForTheJsonType() {
        Map<String, String> params = new LinkedHashMap<>();
        // A non-ASCII value shows how each body type encodes text.
        params.put("name", "芒果");
        Recorder form = new Recorder();
        PostRequestManager.connect(echoUrl(), params, form);
        assertTrue(Shop.until(() -> form.events.size() == 2));
        assertEquals("ok", form.events.get(1));
        assertTrue(received.get(0).startsWith("application/x-www-form-urlencoded"));
        // The form body percent-encodes the value's UTF-8 bytes, and each pair ends with '&'.
        assertEquals("name=%E8%8A%92%E6%9E%9C&", received.get(1));
        Recorder json = new Recorder();
        PostRequestManager.connect(echoUrl(), PostRequestManager.CONTENT_TYPE_JSON, params, null, json);
        assertTrue(Shop.until(() -> json.events.size() == 2));
        assertTrue(received.get(2).startsWith("application/json"));
        // The JSON body keeps the characters as they are, with no escaping.
        assertEquals("{\"name\":\"芒果\"}", received.get(3));
    }

    @Test
    public void multipartRequestSendsTextAndFileParts() throws Exception {
        File file = File.createTempFile("photo", ".txt");
        Files.write(file.toPath(), "file body".getBytes());
        MultipartEntity entity = new MultipartEntity();
        entity.addStringPart("title", "标题");
        entity.addFilePart("photo", file);
        List<String> answers = new ArrayList<>();
        // A null tag makes addRequest leave the request untagged.
        RequestManager.getInstance().addRequest(new MultipartRequest<String>(Request.Method.POST, echoUrl(), entity,
                answers::add, error -> answers.add(error.toString())) {
            @Override
            public String executeResponse(String json) {
                return json;
            }
        }, null);
        assertTrue(Shop.until(() -> answers.size() == 1));
        assertEquals("ok", answers.get(0));
        assertTrue(received.get(0).startsWith("multipart/form-data; boundary="));
        String body = received.get(1);
        // A text part carries its own Content-Type with a UTF-8 charset, then a blank line, the
        // value and CRLF.
        assertTrue(body.contains("name=\"title\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n标题\r\n"));
        assertTrue(body.contains("name=\"photo\"; filename=\"" + file.getName() + "\""));
        // The file's bytes come after the part's blank line and end with CRLF.
        assertTrue(body.contains("\r\n\r\nfile body\r\n"));
        // The closing boundary ends with "--" and CRLF.
        assertTrue(body.endsWith("--\r\n"));
    }

    /** A presenter's error, thrown from run() on either path, reaches onPresenterError. */
    @Test
    public void presenterErrorsReachOnPresenterError() {
        List<String> errors = new ArrayList<>();
        TRequest<String> presenter = new TRequest<String>() {
            public TApi getApi() {
                throw new IllegalStateException("no api");
            }

            public void onSuccess(String result) {
            }

            public String doInBackground(String response) {
                return response;
            }

            @Override
            public void onPresenterError(int code, String msg) {
                errors.add(code + " " + msg);
            }
        };
        // sync() must report the error before it returns, as code 404 with the exception's
        // message.
        presenter.sync();
        assertEquals("404 no api", errors.get(0));
        presenter.async();
        // async() reports the same error later, so the test waits for the second entry.
        assertTrue(Shop.until(() -> errors.size() == 2));
        assertEquals("404 no api", errors.get(1));
    }
}
