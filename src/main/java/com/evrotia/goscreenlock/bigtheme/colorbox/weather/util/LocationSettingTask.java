/*
 * Saves a picked city off the main thread, then, back on it, asks for fresh weather and closes the
 * screen. doInBackground stores the first city through keep. keep also sets location way 0, so
 * WeatherService fetches this city instead of locating. onPostExecute then sends the refresh
 * broadcast through reflush and finishes the activity.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.evrotia.goscreenlock.bigtheme.colorbox.util.Global;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.bean.CityBean;

/**
 * Makes the city given to execute the lock screen's, asks WeatherService for its weather and
 * closes the add-city screen.
 */
class LocationSettingTask extends AsyncTask<CityBean, Void, Void> {
	private final Activity mActivity;

	LocationSettingTask(Activity activity) {
		mActivity = activity;
	}

	/** Keeps the city as the chosen one (WeatherSettingUtil.getCity) and shows its weather from now on. */
	static void keep(Context context, CityBean city) {
		WeatherSettingUtil.setCity(context, city);
		// Way 0 makes WeatherService.update fetch the saved city instead of requesting a location.
		WeatherSettingUtil.setLocationWay(context, 0);
	}

	/** Asks the running WeatherService for the chosen city's weather. */
	static void reflush(Context context) {
		context.sendBroadcast(new Intent(Global.WEATHEREFLUSH).putExtra(Global.WEATHER_FLUSH_FORCE, true));
	}

	@Override
	protected Void doInBackground(CityBean... cities) {
		// Only the first city given is kept.
		keep(mActivity, cities[0]);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// The broadcast follows the save, so the refresh reads the new city.
		reflush(mActivity);
		mActivity.finish();
	}
}
