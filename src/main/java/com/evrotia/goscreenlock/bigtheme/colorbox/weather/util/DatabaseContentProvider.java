/*
 * Exposes the weather table through three fixed content URIs, one per operation: the bare table
 * path for query, /0 for insert and /1 for delete. A static UriMatcher maps each URI to a code,
 * and each method acts only on its own code. For example, a delete sent to the query URI returns
 * 0. The database is opened once in onCreate and shared by all calls. update always returns 0 and
 * getType returns null.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * 天气数据表的ContentProvider
 */
public class DatabaseContentProvider extends ContentProvider {
	/**
	 * The resolver routes these URIs here only when this authority matches the provider's declared
	 * authority.
	 */
	public static final String AUTHORITY = "com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.provider";
	private static final String TABLE_WEATHERINFO_AUTHORITY = "content://"
			+ AUTHORITY + "/" + DataBaseHelper.TABLE_WEATHER;
	public static final String SCHEMEN = "content://";
	// Match uri and get the corresponding code
	private static final UriMatcher SURIMATCHER = new UriMatcher(
			UriMatcher.NO_MATCH);
	// the code of query, insert, delete
	private static final int CODE_QUERY_INFO = 100;
	private static final int CODE_INSERT_INFO = 101;
	private static final int CODE_DELETE_INFO = 102;
	// operating database
	private DataBaseHelper mDbHelper = null;
	private SQLiteDatabase mDB = null;
	public static final Uri URI_QUERY_INFO;
	public static final Uri URI_INSERT_INFO;
	public static final Uri URI_DELETE_INFO;

	static {
		SURIMATCHER.addURI(AUTHORITY, DataBaseHelper.TABLE_WEATHER,
				CODE_QUERY_INFO);
		SURIMATCHER.addURI(AUTHORITY, DataBaseHelper.TABLE_WEATHER + "/0",
				CODE_INSERT_INFO);
		SURIMATCHER.addURI(AUTHORITY, DataBaseHelper.TABLE_WEATHER + "/1",
				CODE_DELETE_INFO);
		URI_QUERY_INFO = Uri.parse(TABLE_WEATHERINFO_AUTHORITY);
		URI_INSERT_INFO = Uri.parse(TABLE_WEATHERINFO_AUTHORITY + "/0");
		URI_DELETE_INFO = Uri.parse(TABLE_WEATHERINFO_AUTHORITY + "/1");
	}

	@Override
	public boolean onCreate() {
		mDbHelper = new DataBaseHelper(getContext());
		try {
			// If opening throws, mDB stays null and onCreate still returns true. After that, query
			// and insert return null and delete returns 0.
			mDB = mDbHelper.getReadableDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor cursor = null;
		// A URI that matches no code leaves the cursor null, which the handler treats as no data.
		switch (SURIMATCHER.match(uri)) {
		case CODE_QUERY_INFO:
			// Query the weather information
			if (mDB != null) {
				cursor = mDB.query(DataBaseHelper.TABLE_WEATHER, projection,
						selection, selectionArgs, null, null, sortOrder);
			}
		default:
			break;
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Returns the incoming uri rather than a row uri. It also returns that uri when the path
		// did not match and nothing was inserted.
		if (null == uri || null == values) {
			return null;
		}
		switch (SURIMATCHER.match(uri)) {
		case CODE_INSERT_INFO:
			if (mDB == null) {
				return null;
			}
			mDB.insert(DataBaseHelper.TABLE_WEATHER, null, values);
		default:
			break;
		}
		return uri;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int result = 0;
		switch (SURIMATCHER.match(uri)) {
		case CODE_DELETE_INFO:
			if (mDB == null) {
				return result;
			}
			// With the handler's null selection, this removes every row and returns how many were
			// deleted.
			result = mDB.delete(DataBaseHelper.TABLE_WEATHER, selection,
					selectionArgs);
		default:
			break;
		}
		return result;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}

}
