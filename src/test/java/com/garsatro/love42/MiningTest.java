/*
 * Checks that usage mining writes no rows until MiningManager.start() is called, and which rows it
 * writes afterwards. Rows are read back from the SQLite files that mining leaves on the external
 * storage. The first launch runs with mining off and must leave no rows. The second launch runs
 * after setIntervalTime and start(), and it dispatches the back key and closes the activity before
 * the (f, a) pairs are checked.
 */
package com.garsatro.love42;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.KeyEvent;

import com.garsatro.layout.MiningManager;
import com.garsatro.love42.layout.MainLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Usage mining, in a sandbox of its own (native graphics): once started, MiningManager stays on
 * for the process, as its switch is never turned off.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MiningTest {

    /** The rows of the mining database in the SD card's dated folder, as "f,a,s1". */
    private static List<String> rows() {
        List<String> rows = new ArrayList<>();
        File[] folders = Environment.getExternalStorageDirectory().listFiles();
        // listFiles gives null when the storage directory can't be listed, and that case is read
        // as no folders, so rows() returns an empty list.
        for (File folder : folders == null ? new File[0] : folders) {
            File file = new File(folder, MiningManager.DATABASE);
            // Only folders named as five pairs of digits joined by dashes are read, such as
            // "12-34-56-78-90", and only when the database file exists in them.
            if (folder.getName().matches("\\d\\d-\\d\\d-\\d\\d-\\d\\d-\\d\\d") && file.exists()) {
                SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                try (Cursor cursor = db.rawQuery("SELECT f, a, s1 FROM mining", null)) {
                    while (cursor.moveToNext()) {
                        rows.add(cursor.getInt(0) + "," + cursor.getInt(1) + "," + cursor.getString(2));
                    }
                }
                db.close();
            }
        }
        return rows;
    }

    private static boolean has(List<String> rows, String pair) {
        // The trailing comma keeps a pair from matching a longer number: "1,5" matches "1,5,x" but
        // not "1,50,x".
        return rows.stream().anyMatch(row -> row.startsWith(pair + ","));
    }

    @Test
    public void appEventsAreMinedInBatchesOnlyAfterStart() throws Exception {
        Shop.start();
        ActivityController<MainActivity> controller = Shop.launch();
        // 0 is View.VISIBLE, so this holds once the splash is hidden or gone.
        Shop.until(() -> controller.get().findViewById(R.id.splash).getVisibility() != 0);
        Shop.close(controller);
        assertEquals(0, rows().size());

        MiningManager.getInstance().setIntervalTime(10);
        MiningManager.getInstance().start();
        ActivityController<MainActivity> mined = Shop.launch();
        assertTrue(Shop.until(() -> rows().size() >= 5));
        // Rows are expected to land in whole groups of five, never a partial group.
        assertEquals(0, rows().size() % 5);
        mined.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Shop.close(mined);
        assertTrue(Shop.until(() -> has(rows(), "1,5")));
        List<String> rows = rows();
        // The first row must be the (1,4) pair, with a null s1.
        assertEquals("1,4,null", rows.get(0));
        assertTrue(rows.contains("1,1," + MainLayout.class.getName()));
        for (String pair : new String[] {"1,2", "3,21", "3,22", "2,15", "1,3"}) {
            assertTrue(pair, has(rows, pair));
        }
        for (int i = 0; i < 100; i++) {
            MiningManager.getInstance().clickItem(i, 0);
        }
    }
}
