/*
 * Stores objects of one class as rows of a SQLite table. The constructor picks the class's public
 * instance fields; the first getDatabase call opens or creates the database file and, when its
 * stored version differs from the given one, drops the table and creates it again with an _id key
 * plus one column per field. insert then writes each object's field values as one row.
 */
package com.garsatro.helper.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garsatro.core.U;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * A SQLite table made from the public fields of T, one column each, and rows inserted from T
 * objects. A database of another version has the table made anew.
 */
public class SimpleSQLHelper<T> {

	private final String mPath;
	private final String mTable;
	private final int mVersion;
	/**
	 * The order of clazz.getFields() fixes the column order of the created table.
	 */
	private final List<Field> mFields = new ArrayList<Field>();
	private SQLiteDatabase mDatabase;

	/**
	 * The database is the app's own, named after the table.
	 */
	public SimpleSQLHelper(Context context, String table, int version, Class<T> clazz) {
		this(context.getDatabasePath(table).getAbsolutePath(), table, version, clazz);
	}

	public SimpleSQLHelper(String path, String table, int version, Class<T> clazz) {
		mPath = path;
		mTable = table;
		mVersion = version;
		for (Field field : clazz.getFields()) {
			if (!Modifier.isStatic(field.getModifiers())) {
				mFields.add(field);
			}
		}
	}

	private SQLiteDatabase getDatabase() {
		if (U.isNull(mDatabase)) {
			// The folders of the path are made first so the database file can be created there.
			new File(mPath).getParentFile().mkdirs();
			mDatabase = SQLiteDatabase.openOrCreateDatabase(mPath, null);
			// A new file reports version 0, so any other version builds the table; dropping it
			// first loses the old rows.
			if (mDatabase.getVersion() != mVersion) {
				StringBuilder sql = new StringBuilder("CREATE TABLE " + mTable + " (_id INTEGER PRIMARY KEY AUTOINCREMENT");
				for (Field field : mFields) {
					Class<?> type = field.getType();
					// Only whole-number primitives become INTEGER; everything else, boxed Integer
					// and float included, becomes TEXT.
					boolean integer = type == int.class || type == long.class || type == short.class || type == byte.class;
					sql.append(", ").append(field.getName()).append(integer ? " INTEGER" : " TEXT");
				}
				mDatabase.execSQL("DROP TABLE IF EXISTS " + mTable);
				mDatabase.execSQL(sql.append(")").toString());
				mDatabase.setVersion(mVersion);
			}
		}
		return mDatabase;
	}

	/**
	 * Inserts all the rows in one transaction.
	 */
	public synchronized void insert(List<T> list) {
		SQLiteDatabase db = getDatabase();
		db.beginTransaction();
		try {
			for (T item : list) {
				ContentValues values = new ContentValues();
				for (Field field : mFields) {
					Object value = field.get(item);
					// Each value is stored as its toString text, and a null field as SQL NULL.
					values.put(field.getName(), U.isNull(value) ? null : value.toString());
				}
				db.insert(mTable, null, values);
			}
			db.setTransactionSuccessful();
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} finally {
			// When an exception skips setTransactionSuccessful, endTransaction rolls back, so no
			// row of the list is kept.
			db.endTransaction();
		}
	}
}
