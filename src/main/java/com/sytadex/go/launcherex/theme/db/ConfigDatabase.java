package com.sytadex.go.launcherex.theme.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The cover's configuration: whether the cover is on. It starts on. */
public class ConfigDatabase extends SQLiteOpenHelper {
	private static final String TABLE = "config";
	private static final String ENABLED = "enabled";

	private ConfigDatabase(Context context) {
		super(context, "cover_config.db", null, 1);
	}

	/** Each call opens and closes the database file. */
	public static ConfigDatabase getInstance(Context context) {
		return new ConfigDatabase(context);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (name TEXT PRIMARY KEY, value INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void setEnabled(boolean enabled) {
		ContentValues values = new ContentValues();
		values.put("name", ENABLED);
		values.put("value", enabled ? 1 : 0);
		try {
			getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
		} finally {
			close();
		}
	}

	public boolean isEnabled() {
		Cursor cursor = getReadableDatabase().query(TABLE, new String[] { "value" }, "name = ?",
				new String[] { ENABLED }, null, null, null);
		try {
			return !cursor.moveToFirst() || cursor.getInt(0) == 1;
		} finally {
			cursor.close();
			close();
		}
	}
}
