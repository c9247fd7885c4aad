/*
 * Names the weather table's columns and creates the SQLite file that the provider opens. onCreate
 * builds one table whose columns match what the handler writes and reads. onUpgrade drops and
 * recreates that table, so any version change discards the stored weather data.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 
 * 天气数据库操作帮助类
 *
 */
public class DataBaseHelper extends SQLiteOpenHelper {
	/**
	 * 天气表Id
	 */
	public static final String COL_ID = "_id";
	/**
	 * 当前地点所在城市Id
	 */
	public static final String COL_CITYID = "city_id";
	/**
	 * 当前地点所在城市名称
	 */
	public static final String COL_CITYNAME = "city_name";
	/**
	 * 当前天气类型
	 */
	public static final String COL_WEATHERTYPE = "weather_type";
	/**
	 * 当前温度
	 */
	public static final String COL_WEATHERCURRT = "weather_curr_t";
	/**
	 * 最高温度
	 */
	public static final String COL_WEATHERHIGHT = "weather_high_t";
	/**
	 * 最低气温
	 */
	public static final String COL_WEATHERLOWT = "weather_low_t";
	/**
	 * 创建天气信息的时间
	 */
	public static final String COL_WEATHERBUILDTIME = "weather_build_time";
	/**
	 * 降水概率
	 */
	public static final String COL_WEATHERPOP = "weather_pop";
	/**
	 * 包含四种天气预览信息的序列化实体
	 */
	public final static String COL_WEATHERPREVIEW = "weather_preview";
	
	/**
	 * 表名称
	 */
	public static final String TABLE_WEATHER= "tb_weather_info";
	
	/**
	 * 数据库文件名
	 */
	private static final String DATABASE_NAME = "weather.db";
	/**
	 * 数据库版本
	 */
	private static final int DB_VERSION = 3;

	/**
	 * Opens weather.db at version 3. Raising DB_VERSION makes an existing database go through
	 * onUpgrade.
	 */
	public DataBaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			// IF NOT EXISTS keeps this statement harmless when the table is already there. The
			// handler never supplies _id, so SQLite assigns it through AUTOINCREMENT.
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_WEATHER + "("
					+ COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ COL_CITYID + " TEXT," + COL_CITYNAME + " TEXT,"
					+ COL_WEATHERTYPE + " INTEGER," + COL_WEATHERCURRT
					+ " FLOAT," + COL_WEATHERHIGHT + " FLOAT,"
					+ COL_WEATHERLOWT + " FLOAT," + COL_WEATHERBUILDTIME
					+ " LONG," + COL_WEATHERPOP + " INTEGER,"+ COL_WEATHERPREVIEW+" BLOB" + ");");
		} catch (SQLException e) {
			// The SQLException is logged and swallowed, so opening the database in the provider is
			// not aborted by a failed CREATE.
			e.printStackTrace();
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// oldVersion and newVersion are ignored. Every upgrade loses the cached record and
		// rebuilds the current schema.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_WEATHER);
		onCreate(db);
	}

}
