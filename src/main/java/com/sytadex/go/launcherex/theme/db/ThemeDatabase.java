/*
 * A SQLite table of named boolean states, each stored as 1 or 0. setState upserts by name and
 * getState reads one row; each opens the database and closes it in finally, so no connection stays
 * open between calls. The purchase flag is one such row, and ConfigDatabase keeps its own through
 * the same package-private methods.
 */
package com.sytadex.go.launcherex.theme.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The theme's own database: one row per state, by name. The theme starts unpaid.
 */
public class ThemeDatabase extends SQLiteOpenHelper {
	private static final String TABLE = "theme_state";
	private static final String PURCHASED = "purchased";
	private ThemeDatabase(Context context) {
		super(context, "theme.db", null, 1);
	}

	/** Each call opens and closes the database file. */
	public static ThemeDatabase getInstance(Context context) {
		return new ThemeDatabase(context);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (name TEXT PRIMARY KEY, value INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void setPurchased(boolean purchased) {
		setState(PURCHASED, purchased);
	}

	public boolean isPurchased() {
		return getState(PURCHASED, false);
	}

	void setState(String name, boolean on) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("value", on ? 1 : 0);
		try {
			// CONFLICT_REPLACE with name as the primary key overwrites an existing row, so a name
			// never has two rows.
			getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
		} finally {
			close();
		}
	}

	/** The state kept under name, or fallback when none is kept. */
	boolean getState(String name, boolean fallback) {
		Cursor cursor = getReadableDatabase().query(TABLE, new String[] { "value" }, "name = ?",
				new String[] { name }, null, null, null);
		try {
			// Any stored value other than 1 reads as false; a missing row gives fallback.
			return cursor.moveToFirst() ? cursor.getInt(0) == 1 : fallback;
		} finally {
			cursor.close();
			close();
		}
	}
}
