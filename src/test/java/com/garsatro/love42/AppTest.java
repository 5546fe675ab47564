/*
 * Drives the app from MainActivity against the stub shop server, which setUp starts before each
 * test. The tests cover the brand grid, the splash, the category drawer, product pages with pull
 * loading, a product's web page, the back key, the keyboard event and the crash handler. Each test
 * waits with Shop.until and asserts the result, so a condition that never comes about fails the
 * test. Lookups go through Shop.top(activity), and row texts are read by building rows from the
 * adapter.
 */
package com.garsatro.love42;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garsatro.layout.CrashManager;
import com.garsatro.love42.core.APP;
import com.garsatro.love42.core.Event;
import com.garsatro.love42.core.TProgress;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;

/** The app's screens, started from MainActivity against the stub shop server. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Shop.start();
    }

    @After
    public void tearDown() {
        // TProgress is called statically, so a popup that a test left showing is hidden before the
        // next test.
        TProgress.hide();
        Shop.close(controller);
    }

    private void launch() {
        controller = Shop.launch();
        activity = controller.get();
    }

    /**
     * Searches the view that Shop.top returns for the activity, not the activity itself.
     */
    private <T extends View> T find(int id) {
        return Shop.top(activity).findViewById(id);
    }

    private GridView grid() {
        View grid = find(R.id.grid);
        // The product screen uses this id for a PullToRefreshGridView that wraps the grid, while
        // the brand screen has a plain GridView; unwrapping lets one helper serve both.
        return grid instanceof PullToRefreshGridView ? ((PullToRefreshGridView) grid).getRefreshableView() : (GridView) grid;
    }

    private int count() {
        ListAdapter adapter = grid().getAdapter();
        // No adapter yet counts as 0, so wait conditions can be polled before any data has
        // arrived.
        return adapter == null ? 0 : adapter.getCount();
    }

    private static String text(AdapterView<?> list, int position, int id) {
        // A fresh row is built with no recycled view, so the text comes from the adapter's data
        // whether or not that row is laid out on screen.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void openBrand(int position) {
        launch();
        // Six brands, and then six products on the first page, mark the brand grid loaded and then
        // the product screen loaded.
        assertTrue(Shop.until(() -> count() == 6));
        grid().performItemClick(null, position, position);
        assertTrue(Shop.until(() -> find(R.id.grid) instanceof PullToRefreshGridView && count() == 6));
    }

    /** The list's pull listener, which the pull gestures call. */
    @SuppressWarnings("unchecked")
    private static PullToRefreshBase.OnRefreshListener2<GridView> pullListener(PullToRefreshGridView pull) throws Exception {
        // Reads the library's private listener field by name, so a test can call the pull
        // callbacks without touch gestures; renaming that field in the library breaks this lookup.
        Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        field.setAccessible(true);
        return (PullToRefreshBase.OnRefreshListener2<GridView>) field.get(pull);
    }

    private void back() {
        // Only the key-down is sent; idling the main looper then runs whatever the key posted.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheBrandGridOnceBrandsArrive() {
        launch();
        // At the root, the left button that later leads back from a product page is invisible.
        assertEquals(View.INVISIBLE, find(R.id.btn_left).getVisibility());
        assertTrue(Shop.until(() -> count() == 6));
        assertEquals(View.GONE, find(R.id.splash).getVisibility());
        assertEquals("雅诗兰黛", text(grid(), 0, R.id.text));
        assertEquals("周大福", text(grid(), 5, R.id.text));
        ImageView logo = grid().getAdapter().getView(0, null, grid()).findViewById(R.id.image);
        // The logo loads apart from the row text, so it gets its own wait.
        assertTrue(Shop.until(() -> logo.getDrawable() != null));
    }

    @Test
    public void splashGoesAfterThreeSecondsWhenNoBrandsCome() throws Exception {
        // The socket binds a free port and is closed when the block ends, so Shop.proxy points
        // requests at a port where nothing listens.
        try (ServerSocket closed = new ServerSocket(0)) {
            Shop.proxy(closed.getLocalPort());
        }
        long start = System.currentTimeMillis();
        launch();
        assertEquals(View.VISIBLE, find(R.id.splash).getVisibility());
        assertTrue(Shop.until(() -> find(R.id.splash).getVisibility() == View.GONE));
        // The splash must stay about three seconds even though no brands come, with 100 ms of
        // slack.
        assertTrue(System.currentTimeMillis() - start >= 2900);
        assertEquals(0, count());
    }

    @Test
    public void categoryDrawerReloadsTheBrandsOfThatCategory() {
        launch();
        assertTrue(Shop.until(() -> count() == 6));
        DrawerLayout drawer = find(R.id.main_drawer_layout);
        View left = find(R.id.main_left_drawer_layout);
        find(R.id.btn_right).performClick();
        assertTrue(Shop.until(() -> drawer.isDrawerOpen(left)));
        ListView categories = find(R.id.lv);
        // The drawer lists nine categories; tapping the second one reloads the grid with that
        // category's single brand and closes the drawer.
        assertEquals(9, categories.getAdapter().getCount());
        assertEquals("女士服装", text(categories, 1, R.id.text));
        categories.performItemClick(null, 1, 1);
        assertTrue(Shop.until(() -> count() == 1 && !drawer.isDrawerOpen(left)));
        assertEquals("ZARA", text(grid(), 0, R.id.text));
    }

    @Test
    public void brandTapOpensItsProductsPageByPage() throws Exception {
        openBrand(0);
        // Products show two per row, with six on the first page.
        assertEquals(2, grid().getNumColumns());
        assertEquals("雅诗兰黛 14号", text(grid(), 0, R.id.text));
        assertEquals("雅诗兰黛 9号", text(grid(), 5, R.id.text));
        assertTrue(text(grid(), 0, R.id.text2).startsWith("优惠价：￥"));
        // Waits for the first page's request to finish before pulling, so the next pull asks for
        // page 2.
        assertTrue(Shop.until(() -> !Shop.progress(activity)));
        PullToRefreshGridView pull = find(R.id.grid);
        PullToRefreshBase.OnRefreshListener2<GridView> listener = pullListener(pull);
        listener.onPullUpToRefresh(pull);
        // Fourteen products make three pages of 6, 6 and 2; the fourth pull gets an empty page and
        // the end toast, and the count stays 14.
        assertTrue(Shop.until(() -> count() == 12));
        listener.onPullUpToRefresh(pull);
        assertTrue(Shop.until(() -> count() == 14));
        assertEquals("雅诗兰黛 1号", text(grid(), 13, R.id.text));
        listener.onPullUpToRefresh(pull);
        assertTrue(Shop.until(() -> "已全部加载完".equals(Shop.toast(activity))));
        assertEquals(14, count());
        // Pulling down starts over from page 1, so the list shrinks back to its first six.
        listener.onPullDownToRefresh(pull);
        assertTrue(Shop.until(() -> count() == 6));
        assertEquals("雅诗兰黛 14号", text(grid(), 0, R.id.text));
    }

    @Test
    public void unreachableServerLeavesTheListEmptyAndHidesTheProgress() throws Exception {
        launch();
        assertTrue(Shop.until(() -> count() == 6));
        try (ServerSocket closed = new ServerSocket(0)) {
            Shop.proxy(closed.getLocalPort());
        }
        grid().performItemClick(null, 0, 0);
        assertTrue(Shop.until(() -> find(R.id.grid) instanceof PullToRefreshGridView && !Shop.progress(activity)));
        // An extra second of idling shows that the progress popup does not come back once the
        // failed request is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(Shop.progress(activity));
        assertEquals(0, count());
        PullToRefreshGridView pull = find(R.id.grid);
        // setRefreshing puts the list into the refreshing state first, so the wait proves that a
        // failed reload also ends it.
        pull.setRefreshing();
        pullListener(pull).onPullDownToRefresh(pull);
        assertTrue(Shop.until(() -> !pull.isRefreshing()));
    }

    @Test
    public void subCategoryDrawerShowsOnlyThatSubCategory() {
        openBrand(0);
        ListView styles = find(R.id.lv);
        assertTrue(Shop.until(() -> styles.getAdapter() != null));
        // The brand's sub-category list has two entries; tapping the second replaces the grid with
        // that sub-category's first page of six.
        assertEquals(2, styles.getAdapter().getCount());
        find(R.id.btn_right).performClick();
        DrawerLayout drawer = find(R.id.main_drawer_layout);
        assertTrue(Shop.until(() -> drawer.isDrawerOpen(find(R.id.main_left_drawer_layout))));
        assertEquals("雅诗兰黛热卖", text(styles, 1, R.id.text));
        styles.performItemClick(null, 1, 1);
        assertTrue(Shop.until(() -> count() == 6 && text(grid(), 0, R.id.text).equals("雅诗兰黛 13号")));
        assertEquals("雅诗兰黛 3号", text(grid(), 5, R.id.text));
    }

    @Test
    public void productTapOpensItsPageAndBackKeepsTheList() {
        openBrand(0);
        grid().performItemClick(null, 0, 0);
        assertTrue(Shop.until(() -> find(R.id.webview) != null));
        // The header shows the product's name, and the web view has loaded that product's page.
        assertEquals("雅诗兰黛 14号", ((TextView) find(android.R.id.title)).getText().toString());
        WebView web = find(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://shopping.example/page/1014.html", shadow.getLastLoadedUrl());
        // On the first load, progress 30 already hides the popup; after an in-page link, the popup
        // shows at 30 and goes only at 100.
        shadow.getWebChromeClient().onProgressChanged(web, 30);
        assertTrue(Shop.until(() -> !Shop.progress(activity)));
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://shopping.example/page/1014.html?more=1");
        shadow.getWebChromeClient().onProgressChanged(web, 30);
        assertTrue(Shop.until(() -> Shop.progress(activity)));
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertTrue(Shop.until(() -> !Shop.progress(activity)));
        find(R.id.btn_left).performClick();
        assertTrue(Shop.until(() -> find(R.id.webview) == null));
        // The list screen comes back with its six products.
        assertEquals(6, count());
    }

    @Test
    public void backGoesBackOneScreenAndTwiceAtTheRootCloses() {
        openBrand(0);
        TProgress.show();
        shadowOf(Looper.getMainLooper()).idle();
        // the progress popup lets the back key through (TProgress.onGoBack is false)
        back();
        // The product screen is gone and the brand screen is back while the popup is still up.
        assertTrue(Shop.until(() -> find(R.id.splash) != null));
        assertTrue(Shop.progress(activity));
        TProgress.hide();
        // At the root, the first back only shows the toast. Three seconds later the toast is gone
        // and the next back counts as a first press again, while a back 500 ms after a press
        // finishes the activity.
        assertFalse(activity.isFinishing());
        back();
        String again = APP.getStr(R.string.toast_on_back_home);
        assertEquals(again, Shop.toast(activity));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(Shop.toast(activity));
        back();
        assertEquals(again, Shop.toast(activity));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void inputMethodEventTogglesTheKeyboardWhileAttached() {
        launch();
        InputMethodManager manager = (InputMethodManager) APP.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        EventBus.getDefault().post(new Event.InputMethod());
        // Each posted event flips the soft keyboard, first open and then closed.
        assertTrue(shadowOf(manager).isSoftInputVisible());
        EventBus.getDefault().post(new Event.InputMethod());
        assertFalse(shadowOf(manager).isSoftInputVisible());
        Shop.close(controller);
        // Closing the activity unsubscribes it, so later events reach no subscriber.
        assertFalse(EventBus.getDefault().hasSubscriberForEvent(Event.InputMethod.class));
    }

    @Test
    public void startingMakesCrashManagerTheDefaultHandler() {
        launch();
        // Launching installs CrashManager's single instance as the default handler for uncaught
        // exceptions.
        assertSame(CrashManager.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
    }
}
