/*
 * Binds Data to the table "mining" at schema version 1, opened either through a Context or from an
 * explicit file path, as MiningManager does.
 */
package com.garsatro.layout;

import android.content.Context;

import com.garsatro.helper.sql.SimpleSQLHelper;

public class MiningSQLHelper extends SimpleSQLHelper<Data> {

    public static final String TABLE_NAME = "mining";

    private static final int TABLE_VERSION = 1;

    public MiningSQLHelper(Context context) {
        super(context, TABLE_NAME, TABLE_VERSION, Data.class);
    }

    public MiningSQLHelper(String path) {
        super(path, TABLE_NAME, TABLE_VERSION, Data.class);
    }
}
