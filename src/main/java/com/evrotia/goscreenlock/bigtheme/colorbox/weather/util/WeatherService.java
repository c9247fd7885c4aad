/*
 * Fetches the weather for either the located city or the chosen one, stores it and broadcasts it.
 * onStartCommand and the refresh receiver both call update. update records the force flag, then
 * either requests a location, whose onLocated fetches that city, or fetches the saved city at
 * once. onWeatherLoaded builds a WeatherDataBean from today's reading and each forecast day,
 * inserts it and broadcasts it. Location and fetch failures do nothing. The receiver is registered
 * in onCreate and unregistered in onDestroy, where locating also stops.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.evrotia.goscreenlock.bigtheme.colorbox.util.Global;
import com.go.weather.bean.WeatherBean;
import com.go.weather.bean.WeatherInfo;
import com.go.weather.data.CityBean;
import com.go.weather.fetch.WeatherFetchListener;
import com.go.weather.fetch.WeatherFetcher;
import com.go.weather.location.LocationCallback;
import com.go.weather.location.LocationFinder;
import com.go.weather.util.WeatherUtil;

import java.util.List;

/**
 * The lock screen's weather, which RootView starts and stops. It fetches the weather of the chosen
 * city (WeatherSettingUtil.getCity), or of the located one when getLocationWay is 1, keeps it with
 * DataBaseHandler and broadcasts it to RootView. Global.WEATHEREFLUSH asks for it again; its
 * Global.WEATHER_FLUSH_FORCE asks past the weather client's cache. A failed fetch leaves the kept
 * weather as it is.
 */
public class WeatherService extends Service implements WeatherFetchListener, LocationCallback {

	/** Seconds to wait for a location fix. */
	private static final int LOCATE_TRIES = 30;

	private LocationFinder mLocationFinder;
	/**
	 * Set by the last update and read when a fetch starts, so an update made while a location is
	 * pending changes the flag that location's fetch will use.
	 */
	private boolean mForce;

	private final BroadcastReceiver mReflushReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast without the extra refreshes without forcing.
			update(intent.getBooleanExtra(Global.WEATHER_FLUSH_FORCE, false));
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mLocationFinder = new LocationFinder(this, WeatherUtil.getLanguage(this));
		registerReceiver(mReflushReceiver, new IntentFilter(Global.WEATHEREFLUSH));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		update(false);
		// Not sticky: if the process is killed, the system does not recreate the service until it
		// is started again.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		mLocationFinder.stop();
		unregisterReceiver(mReflushReceiver);
		super.onDestroy();
	}

	private void update(boolean force) {
		mForce = force;
		// Way 1, the default, locates first. Way 0 fetches the saved city at once.
		if (WeatherSettingUtil.getLocationWay(this) == 1) {
			mLocationFinder.requestLocation(0, LocationFinder.ANY, LOCATE_TRIES, this);
		} else {
			fetch(WeatherSettingUtil.getCity(this).getCityId());
		}
	}

	private void fetch(String cityId) {
		WeatherBean request = new WeatherBean();
		request.setCityId(cityId);
		WeatherFetcher fetcher = new WeatherFetcher(this, request, this);
		fetcher.setForceRefresh(mForce);
		fetcher.start();
	}

	@Override
	public void onLocated(CityBean city) {
		// The located city is fetched with the force flag from the last update.
		fetch(city.getId());
	}

	@Override
	public void onFailed(int reason) {
	}

	@Override
	public void onWeatherLoaded(WeatherBean request, List city) {
		WeatherDataBean bean = new WeatherDataBean();
		// request.weather holds today's reading; the forecast days are added after it, in order.
		bean.setReadings(request.weather);
		bean.setmCityId(request.getCityId());
		bean.setmCityName(request.getCityName());
		// The build time is when the bean was made here, not when the reading was taken.
		bean.setmBuildTime(System.currentTimeMillis());
		for (WeatherInfo day : request.getForecast()) {
			WeaterThemeBean entry = new WeaterThemeBean();
			entry.setReadings(day);
			bean.getWeaterThemePreList().add(entry);
		}
		new DataBaseHandler(this).insert(bean);
		if (WeatherSettingUtil.getLocationWay(this) == 1) {
			// the kept weather is the located city's now
			WeatherSettingUtil.setIsManToAuto(this, 0);
		}
		Intent intent = new Intent(Global.WEATHERBROADCASTFILTER);
		// "weather" carries the bean as a serializable extra, and "isreflush" is always true from
		// this path.
		intent.putExtra("weather", bean);
		intent.putExtra("isreflush", true);
		sendBroadcast(intent);
	}

	@Override
	public void onRequestFailed(List city) {
	}

	@Override
	public void onNetworkUnavailable(List city) {
	}

	@Override
	public void onNoResult(List city) {
	}
}
