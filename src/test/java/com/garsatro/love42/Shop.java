package com.garsatro.love42;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.ShopServer;

/**
 * Test helpers: the stub shop server behind the JVM's proxy settings, the app started from
 * MainActivity, and the main looper run until something holds.
 */
public final class Shop {

    private static HttpServer server;

    public static void start() throws IOException {
        if (server == null) {
            server = ShopServer.start(0);
        }
        proxy(server.getAddress().getPort());
    }

    public static void proxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private static MainActivity current;

    public static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        current = controller.get();
        return controller;
    }

    /** Ends the activity and takes CrashManager off the JVM, so that no test can end it. */
    public static void close(ActivityController<MainActivity> controller) {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /** The view of the layout on top of LayoutManager's stack. */
    public static View top(MainActivity activity) {
        ViewGroup layouts = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return layouts.getChildAt(layouts.getChildCount() - 1);
    }

    /** The text of the toast showing over the screen, or null. */
    public static String toast(MainActivity activity) {
        TextView toast = activity.findViewById(R.id.toast);
        return toast == null ? null : toast.getText().toString();
    }

    /** Whether a progress popup shows over the screen. */
    public static boolean progress(MainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 1; i < content.getChildCount(); i++) {
            View popup = content.getChildAt(i);
            if (popup instanceof ViewGroup && ((ViewGroup) popup).getChildAt(0) instanceof ProgressBar) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the main looper, 50 ms of its clock at a time, and draws the app's window (which moves
     * scrolling animations on), until the condition holds; false after 10 s.
     */
    public static boolean until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (current != null && !current.isDestroyed()) {
                current.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
            }
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }
}
