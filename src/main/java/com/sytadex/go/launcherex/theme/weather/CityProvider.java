/*
 * Stores added cities in a SQLite table behind a ContentProvider. The browse and popular-city
 * screens call queryCity to look a city up by id and insertCity to add it, both through an
 * AsyncQueryHandler, which runs the resolver call off the main thread and hands back the city as
 * the cookie. The helper opens the database only on the first query or insert. delete, update and
 * getType do nothing.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.content.AsyncQueryHandler;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.go.weather.bean.City;

/**
 * The city store: the cities added on the browse and popular-city screens, one table of city id
 * and name. Query and insert only.
 */
public class CityProvider extends ContentProvider {
	/**
	 * The authority in this URI must match the provider's manifest entry, or the resolver finds no
	 * provider for it.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://com.evrotia.goscreenlock.bigtheme.colorbox.cities/cities");
	public static final String COL_CITY_ID = "city_id";
	public static final String COL_CITY_NAME = "city_name";
	private static final String TABLE = "cities";

	private SQLiteOpenHelper mHelper;

	/** Asks handler (token 1, cookie the city) for the stored rows of the city's id. */
	static void queryCity(AsyncQueryHandler handler, City city) {
		// The id is bound as a selection argument rather than joined into the SQL text.
		handler.startQuery(1, city, CONTENT_URI, null, COL_CITY_ID + "=?", new String[] { city.getId() }, null);
	}

	/** Has handler store the city (token 1, cookie the city). */
	static void insertCity(AsyncQueryHandler handler, City city) {
		ContentValues values = new ContentValues();
		values.put(COL_CITY_ID, city.getId());
		values.put(COL_CITY_NAME, city.getName());
		// startInsert returns at once; the handler's onInsertComplete later gets token 1 and the
		// city back.
		handler.startInsert(1, city, CONTENT_URI, values);
	}

	@Override
	public boolean onCreate() {
		// At version 1 only onCreate runs; raising the version would run the empty onUpgrade and
		// leave the table as it is.
		mHelper = new SQLiteOpenHelper(getContext(), "cities.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// _id is the row key, and city_id is plain TEXT with no unique constraint, so only
				// the callers' lookup before inserting keeps a city from being stored twice.
				db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + COL_CITY_ID
						+ " TEXT, " + COL_CITY_NAME + " TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// uri is ignored: every query reads the one table with the caller's projection, selection
		// and sort.
		return mHelper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// The new row id is appended to CONTENT_URI, so row 5 gives CONTENT_URI/5, and a failed
		// insert, which returns -1, gives CONTENT_URI/-1.
		return Uri.withAppendedPath(CONTENT_URI, String.valueOf(mHelper.getWritableDatabase().insert(TABLE, null, values)));
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
