/*
 * Keeps one cached weather record by going through the provider's content URIs instead of opening
 * the database directly. insert clears the table through the delete URI, turns the bean's theme
 * preview list into a byte array with Java object serialisation, and inserts one row of column
 * values plus that blob. query reads only the first row back into a new bean. Both methods depend
 * on the provider's URI constants and the helper's column names, so renaming a column has to be
 * matched in all three files.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * 
 *天气数据库操作类
 */
public class DataBaseHandler {
	/**
	 * 上下文
	 */
	private Context mContext = null;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public DataBaseHandler(Context context) {
		// The context is used only to reach its ContentResolver, which every operation goes
		// through.
		mContext = context;
	}

	/**
	 * 清空表
	 * 
	 * @return operated line
	 */
	private int delete() {
		// 清空表
		return mContext.getContentResolver().delete(
				DatabaseContentProvider.URI_DELETE_INFO, null, null);
	}

	/**
	 * 插入数据
	 * 
	 * @param weatherInfo
	 */
	public boolean insert(WeatherDataBean weatherInfo) {
		boolean result = false;
		// A null bean returns false without touching the table. Otherwise every existing row is
		// deleted first, so the table ends up holding only the newest record.
		if (null != weatherInfo) {
			// 删除表所有数据
			delete();
			// 插入数据
			
			//天气预览信息序列化
				final ArrayList<WeaterThemeBean> weaterThemeBeens = weatherInfo
						.getWeaterThemePreList();

				// Stays null if serialisation throws. In that case the preview column is written
				// as null while the other columns are still stored.
				byte[] bothPre = null;
				
				//转换流
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				
				ObjectOutputStream oos = null;
				try {
					oos = new ObjectOutputStream(bos);
					oos.writeObject(weaterThemeBeens);
					// The flush pushes any buffered object data into the byte stream before
					// toByteArray copies it out.
					oos.flush();
					bothPre = bos.toByteArray();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Each stream is closed in its own try, so a failure closing the first one
					// still lets the second be closed.
					if(oos != null) {
						try {
							oos.close();
						} catch (Exception e2) {
							e2.printStackTrace();
						}
					}
					
					if(bos != null) {
						try {
							bos.close();
						} catch (Exception e2) {
							e2.printStackTrace();
						}
					}
				}
			
				// 开始插入数据
				final ContentValues values = new ContentValues();
				values.put(DataBaseHelper.COL_CITYID, weatherInfo.getmCityId());
				values.put(DataBaseHelper.COL_CITYNAME, weatherInfo.getmCityName());
				values.put(DataBaseHelper.COL_WEATHERTYPE,
						weatherInfo.getmWeatherType());
				values.put(DataBaseHelper.COL_WEATHERCURRT,
						weatherInfo.getmWeatherCurrT());
				values.put(DataBaseHelper.COL_WEATHERHIGHT,
						weatherInfo.getmWeatherHighT());
				values.put(DataBaseHelper.COL_WEATHERLOWT,
						weatherInfo.getmWeatherLowT());
				values.put(DataBaseHelper.COL_WEATHERBUILDTIME,
						weatherInfo.getmBuildTime());
				values.put(DataBaseHelper.COL_WEATHERPOP,
						weatherInfo.getmWeatherPop());
				values.put(DataBaseHelper.COL_WEATHERPREVIEW,
						bothPre);
				mContext.getContentResolver().insert(DatabaseContentProvider.URI_INSERT_INFO,
						values);
				// Set once the resolver insert call returns; the Uri it returns is not inspected.
				result = true;
			}
		return result;
	}

	/**
	 * 查询数据
	 * 
	 * @return result data
	 */
	public WeatherDataBean query() {
		WeatherDataBean data = null;
		// Passes no projection, selection or sort order, so all columns of all rows come back in
		// the table's default order.
		final Cursor cursor = mContext.getContentResolver().query(
				DatabaseContentProvider.URI_QUERY_INFO, null, null, null, null);
		if (cursor != null) {
			// The break means the body runs at most once, so only the first row is read. An empty
			// table or a null cursor leaves data null.
			while (cursor.moveToNext()) {
				data = new WeatherDataBean();
				data.setmCityId(cursor.getString(cursor
						.getColumnIndex(DataBaseHelper.COL_CITYID)));
				data.setmCityName(cursor.getString(cursor
						.getColumnIndex(DataBaseHelper.COL_CITYNAME)));
				data.setmWeatherType(cursor.getInt(cursor
						.getColumnIndex(DataBaseHelper.COL_WEATHERTYPE)));
				data.setmWeatherCurrT(cursor.getFloat(cursor
						.getColumnIndex(DataBaseHelper.COL_WEATHERCURRT)));
				data.setmWeatherHighT(cursor.getFloat(cursor
						.getColumnIndex(DataBaseHelper.COL_WEATHERHIGHT)));
				data.setmWeatherLowT(cursor.getFloat(cursor
						.getColumnIndex(DataBaseHelper.COL_WEATHERLOWT)));
				data.setmBuildTime(cursor.getLong(cursor
						.getColumnIndex(DataBaseHelper.COL_WEATHERBUILDTIME)));
				data.setmWeatherPop(cursor.getInt(cursor
						.getColumnIndex(DataBaseHelper.COL_WEATHERPOP)));
				// The stored blob is handed to the bean as raw bytes, and it is null when
				// serialisation failed during insert.
				data.setWeatherPreByByteArray(cursor.getBlob(cursor
						.getColumnIndex(DataBaseHelper.COL_WEATHERPREVIEW)));
				break;
			}
			// The cursor is closed on every non-null path, whether or not a row was read.
			cursor.close();
		}
		return data;
	}

}
