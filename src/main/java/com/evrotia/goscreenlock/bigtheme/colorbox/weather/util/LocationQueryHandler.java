/*
 * Runs an asynchronous check-then-insert that adds a chosen city to CityProvider. A token-1 query,
 * whose cookie is a CityBeanContainer, tells whether the city is already stored; if no row came
 * back, the same handler inserts the city's id and name. The activity's mDBOperating flag marks
 * the operation as in progress. Each outcome of the token-1 query clears the flag, either directly
 * or in onInsertComplete, and a completed insert also shows a toast and finishes the activity.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.bean.CityBean;
import com.sytadex.go.launcherex.theme.weather.CityProvider;

class LocationQueryHandler extends AsyncQueryHandler {

	public LocationQueryHandler(AddChinaCityActivity activity, ContentResolver cr) {
		super(cr);
		this.activity = activity;
	}
	
	@Override
	protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
		super.onQueryComplete(token, cookie, cursor);
		switch (token) {
		case 1: // Query specified row
			CityBean cityBean = ((CityBeanContainer) cookie).mCityBean;
			if (cursor != null) {
				try {
					if (cursor.getCount() > 0) {
						Toast.makeText(activity, R.string.alert_add_existed,
								Toast.LENGTH_SHORT).show();
						activity.mDBOperating = false;
					}
				} catch (Exception e) {
					e.printStackTrace();
					activity.mDBOperating = false;
				} finally {
					cursor.close();
				}
				// The flag is still true here only when the query found no matching row and raised
				// no error.
				if (activity.mDBOperating) {
					// not stored yet: onInsertComplete ends the operation
					ContentValues values = new ContentValues();
					values.put(CityProvider.COL_CITY_ID, cityBean.getCityId());
					values.put(CityProvider.COL_CITY_NAME, cityBean.getCityName());
					// The cookie passed on is the bare CityBean, which onInsertComplete casts
					// back.
					startInsert(1, cityBean, CityProvider.CONTENT_URI, values);
				}
			} else {
				activity.mDBOperating = false;
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onInsertComplete(int token, Object cookie, Uri uri) {
		super.onInsertComplete(token, cookie, uri);
		activity.mDBOperating = false;
		CityBean cityBeanParam = (CityBean) cookie;
		Toast.makeText(
				activity,
				activity.getString(R.string.added_toast,
						cityBeanParam.getCityName()), Toast.LENGTH_SHORT)
				.show();
		activity.finish();
	}
	
	final AddChinaCityActivity activity;
}
