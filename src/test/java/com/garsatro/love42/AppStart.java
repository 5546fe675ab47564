package com.garsatro.love42;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start, not a test: Robolectric as the app's host. It starts the stub shop server
 * behind the JVM's proxy settings, builds MainActivity, lets the main looper run until the splash
 * is gone, prints the brands that the grid shows and writes a picture of the window to
 * target/love42.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Shop.start();
        ActivityController<MainActivity> controller = Shop.launch();
        MainActivity activity = controller.get();
        Shop.until(() -> activity.findViewById(R.id.splash).getVisibility() == View.GONE);
        GridView grid = activity.findViewById(R.id.grid);
        Shop.until(() -> grid.getChildCount() > 0
                && ((ImageView) grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.image)).getDrawable() != null);
        System.out.println("Brands on the screen:");
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("  " + ((TextView) grid.getChildAt(i).findViewById(R.id.text)).getText());
        }
        View window = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/love42.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the window: target/love42.png");
        Shop.close(controller);
    }
}
