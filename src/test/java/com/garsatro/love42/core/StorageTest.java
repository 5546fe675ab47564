package com.garsatro.love42.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.android.volley.NoConnectionError;
import com.garsatro.helper.file.DownLoadTask;
import com.garsatro.love42.R;
import com.garsatro.love42.Shop;
import com.garsatro.love42.data.base.Brand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** Preferences, files, downloads, HTML and Pref, through I, Pref, T and TLayout. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    private static final String IMAGE = "http://shopping.example/img/product/1001.png";

    @Before
    public void setUp() throws Exception {
        Shop.start();
        APP.clear();
    }

    private static Brand brand(String name) {
        Brand brand = new Brand();
        brand.brandname = name;
        return brand;
    }

    @Test
    public void preferencesKeepObjectsAndListsAsJson() {
        I.setPreference(Brand.class, brand("兰蔻"));
        assertEquals("兰蔻", I.getPreferenceObject(Brand.class).brandname);
        I.setPreference("brands", Arrays.asList(brand("A"), brand("B")));
        List<Brand> brands = I.getPreferenceList("brands", Brand.class);
        assertEquals("B", brands.get(1).brandname);
        I.setPreference("brands", null);
        I.setPreference(Brand.class, null);
        assertEquals(2, I.getPreferenceList("brands", Brand.class).size());
        assertEquals("兰蔻", I.getPreferenceObject(Brand.class.getName(), Brand.class).brandname);
        assertNull(I.getPreferenceObject("missing", Brand.class));
    }

    @Test
    public void filesOnTheSdCardAndInTheAssets() {
        assertNotNull(I.writeToSDCard("note.txt", "芒果"));
        assertEquals("芒果", I.readFromSDCard("note.txt"));
        assertNull(I.readFromSDCard("missing.txt"));
        assertEquals("芒果\n", I.readFromAsset("hello.txt"));
        assertNull(I.readFromAsset("missing.txt"));
    }

    /** Downloads into a file and returns what the listener heard: the file, or the failure. */
    private static Object[] download(String url, int total, int num) throws Exception {
        BlockingQueue<Object[]> heard = new ArrayBlockingQueue<>(1);
        File file = File.createTempFile("download", ".png");
        DownLoadTask.DownloadListener listener = new DownLoadTask.DownloadListener() {
            public void onSuccess(File f) {
                heard.add(new Object[] {f});
            }

            public void onFail(Exception e, File f, int progress) {
                heard.add(new Object[] {f, e, progress});
            }
        };
        if (total > 0) {
            I.download(url, file, total, num, listener);
        } else {
            I.download(url, file, num, listener);
        }
        return heard.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void downloadsFetchTheFileInParts() throws Exception {
        byte[] expected;
        try (InputStream in = new URL(IMAGE).openStream()) {
            expected = in.readAllBytes();
        }
        Object[] heard = download(IMAGE, 0, 3);
        assertEquals(1, heard.length);
        assertArrayEquals(expected, Files.readAllBytes(((File) heard[0]).toPath()));
        heard = download(IMAGE, expected.length, 2);
        assertArrayEquals(expected, Files.readAllBytes(((File) heard[0]).toPath()));

        I.download(IMAGE, "photo.png", "照片");
        DownloadManager manager = (DownloadManager) APP.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(0));
        assertEquals("照片", request.getTitle());
        assertEquals(IMAGE, request.getUri().toString());
    }

    @Test
    public void downloadFailuresReachOnFailWithNoConnectionError() throws Exception {
        for (Object[] heard : new Object[][] {download(IMAGE, 0, 0), download(null, 0, 2)}) {
            assertTrue(heard[1] instanceof NoConnectionError);
            assertEquals(0, heard[2]);
        }
        ConnectivityManager connectivity = (ConnectivityManager) APP.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertTrue(download(IMAGE, 0, 2)[1] instanceof NoConnectionError);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unescapeTurnsHtmlIntoTextWithItsImages() {
        Spanned text = I.unescape("<p>好<img src=\"" + IMAGE + "\"></p>");
        assertTrue(text.toString().startsWith("好"));
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, images.length);
        assertEquals(IMAGE, images[0].getSource());
        assertNotNull(images[0].getDrawable());
        text = I.unescape("<img src=\"http://shopping.example/page/1001.html\">");
        assertEquals(1, text.getSpans(0, text.length(), ImageSpan.class).length);
        assertNull(I.unescape(null));
    }

    @Test
    public void prefReadsTheManifestAndKeepsTokens() {
        Pref pref = APP.getPref();
        assertEquals("official", pref.getChannel());
        assertEquals("official", pref.getPreference("KEY_CHANNEL"));
        String device = pref.getDeviceToken();
        assertEquals(36, device.length());
        APP.clear();
        assertEquals(device, APP.getPref().getDeviceToken());
        assertEquals("1.0", APP.getPref().getVersionName());
        assertEquals(1, APP.getPref().getVersionCode());
    }

    @Test
    public void sessionTokenDecidesLogin() {
        assertFalse(T.isLogin());
        APP.getPref().setSessionToken("token");
        assertTrue(T.isLogin());
        APP.clear();
        assertEquals("token", APP.getPref().getSessionToken());
        APP.getPref().setSessionToken(null);
        assertEquals("", APP.getPref().getSessionToken());
        assertFalse(T.isLogin());
    }

    @Test
    public void switchesDriveTLayoutVisibility() {
        TLayout layout = new TLayout() {
            public int getLayout() {
                return R.layout.item_brand;
            }
        };
        layout.onAttach(LayoutInflater.from(APP.getContext()));
        View text = layout.findViewById(R.id.text);
        layout.setVisibility("hot", R.id.text, View.GONE);
        assertEquals(View.VISIBLE, text.getVisibility());
        layout.setVisibility("hot", R.id.text, View.VISIBLE);
        assertEquals(View.INVISIBLE, text.getVisibility());
        APP.getPref().setSwitch("hot", true);
        layout.setVisibility("hot", R.id.text, View.GONE);
        assertEquals(View.GONE, text.getVisibility());
    }

    @Test
    public void serverTimeKeepsItsOffset() {
        long now = System.currentTimeMillis();
        APP.getPref().setServerTime(now + 60000);
        APP.getPref().setServerTime(0);
        long offset = APP.getPref().getServerTime() - System.currentTimeMillis();
        assertTrue(offset > 59000 && offset <= 60000);
    }
}
