/*
 * Exercises the shared popups, the task runner and the animations over a MainActivity launched
 * fresh for each test. Time moves only when idle runs the main looper for a given span, so timings
 * such as the toast's life can be pinned to a window.
 */
package com.garsatro.love42;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.garsatro.core.BaseTaskListener;
import com.garsatro.layout.TaskManager;
import com.garsatro.love42.core.TProgress;
import com.garsatro.love42.core.TToast;
import com.garsatro.nineold.Anim;
import com.garsatro.nineold.SlideTopBounce;
import com.garsatro.nineold.YZoom;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Popups, tasks and animations, over a started MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Shop.start();
        controller = Shop.launch();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // A popup left showing would carry into the next test, since TProgress is called
        // statically.
        TProgress.hide();
        Shop.close(controller);
    }

    private static void idle(long millis) {
        // Runs main-looper work that falls due within millis of virtual time; 0 runs only what is
        // due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void toastShowsItsTextAndGoesByItself() {
        TToast.show("你好");
        idle(0);
        assertEquals("你好", Shop.toast(activity));
        // The toast is still up at 1.9 s and gone by 2.3 s, so its life falls between those two
        // times.
        idle(1900);
        assertEquals("你好", Shop.toast(activity));
        idle(400);
        assertNull(Shop.toast(activity));
        TToast.show(R.string.toast_on_back_home);
        idle(0);
        assertEquals(activity.getString(R.string.toast_on_back_home), Shop.toast(activity));
    }

    @Test
    public void toastWithoutMessageShowsNothing() {
        // A null text and a zero resource id both show nothing.
        TToast.show((String) null);
        TToast.show(0);
        idle(0);
        assertNull(Shop.toast(activity));
    }

    @Test
    public void progressShowsOnceUntilHidden() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int before = content.getChildCount();
        TProgress.show();
        // A second show while one is already up adds no second view.
        TProgress.show();
        idle(0);
        assertTrue(Shop.progress(activity));
        assertEquals(before + 1, content.getChildCount());
        TProgress.hide();
        idle(0);
        assertFalse(Shop.progress(activity));
        // hidden and shown again in one turn: the one view goes back on the screen
        TProgress.show();
        idle(0);
        TProgress.hide();
        TProgress.show();
        idle(0);
        assertEquals(before + 1, content.getChildCount());
        // the activity built again while it shows: the next show puts it on the new screen alone
        Shop.close(controller);
        MainActivity old = activity;
        controller = Shop.launch();
        activity = controller.get();
        TProgress.show();
        TProgress.hide();
        TProgress.show();
        idle(0);
        // The old activity no longer shows the popup; the new one holds exactly one progress view.
        assertFalse(Shop.progress(old));
        content = activity.findViewById(android.R.id.content);
        assertEquals(before + 1, content.getChildCount());
        assertTrue(Shop.progress(activity));
    }

    @Test
    public void tasksRunInTheBackgroundThenOnTheMainThread() {
        List<Object> seen = new ArrayList<>();
        Thread main = Thread.currentThread();
        TaskManager.getInstance().async(new BaseTaskListener() {
            @Override
            public Object onBGThread(Object... params) {
                seen.add(Thread.currentThread());
                return "data";
            }

            @Override
            public void onUIThread(Object data, Object... params) {
                seen.add(Thread.currentThread());
                seen.add(data);
            }

            @Override
            public void onException(Exception exception, Object... params) {
                seen.add(exception);
            }
        });
        // The background call runs off the main thread, and its return value reaches onUIThread on
        // the main thread.
        assertTrue(Shop.until(() -> seen.size() == 3));
        assertNotSame(main, seen.get(0));
        assertSame(main, seen.get(1));
        assertEquals("data", seen.get(2));

        Exception failure = new Exception("boom");
        List<Object> failed = new ArrayList<>();
        TaskManager.getInstance().async(new BaseTaskListener() {
            @Override
            public Object onBGThread(Object... params) throws Exception {
                throw failure;
            }

            @Override
            public void onUIThread(Object data, Object... params) {
                failed.add(data);
            }

            @Override
            public void onException(Exception exception, Object... params) {
                failed.add(Thread.currentThread());
                failed.add(exception);
            }
        });
        // A thrown exception reaches onException on the main thread as the same instance, and
        // onUIThread is not called.
        assertTrue(Shop.until(() -> failed.size() == 2));
        assertSame(main, failed.get(0));
        assertSame(failure, failed.get(1));
    }

    @Test
    public void animationsRunToTheirEndAndReturnTheirDuration() {
        View view = new View(activity);
        // Gives the view a size of 100 by 40, because the slide animations read its height.
        view.layout(0, 0, 100, 40);
        assertEquals(200, Anim.Fade.reverse(view, 200));
        // Each idle lasts 100 ms past the duration, so the animation reaches its last frame.
        idle(300);
        assertEquals(0f, view.getAlpha(), 0.01f);
        assertEquals(300, Anim.SlideBottomBounce.start(view, 300));
        idle(400);
        assertEquals(0f, view.getTranslationY(), 0.01f);
        new SlideTopBounce().reverse(view, 100);
        idle(200);
        // After reverse, SlideTopBounce leaves the view 100 up; YZoom starts to full scale and
        // alpha, and reverses to zero height.
        assertEquals(-100f, view.getTranslationY(), 0.01f);
        new YZoom().start(view, 100);
        idle(200);
        assertEquals(1f, view.getScaleY(), 0.01f);
        assertEquals(1f, view.getAlpha(), 0.01f);
        new YZoom().reverse(view, 100);
        idle(200);
        assertEquals(0f, view.getScaleY(), 0.01f);
    }
}
