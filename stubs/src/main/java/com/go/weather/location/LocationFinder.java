/*
 * Stand-in for the weather client library's locator (com.go.weather, which can't be had): takes a
 * fix from Android's LocationManager and asks the server for the nearest city.
 */
package com.go.weather.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.go.weather.config.WeatherConfig;
import com.go.weather.data.CityBean;
import com.go.weather.http.HttpRequest;
import com.go.weather.http.HttpResult;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationFinder {
	/** Request types: the GPS provider, the best enabled one, a coarse one. */
	public static final int GPS = 1;
	public static final int ANY = 2;
	public static final int COARSE = 3;

	/** Reasons without a city. 1 and 2 come only from ANY and COARSE, 6 and 7 only from GPS. */
	public static final int NO_FIX = 0;
	public static final int NO_PROVIDER = 1;
	public static final int NO_PERMISSION = 2;
	public static final int NO_NETWORK = 3;
	public static final int NO_CITY = 4;
	public static final int NO_SERVER = 5;
	public static final int NO_GPS_ENABLED = 6;
	public static final int NO_GPS = 7;

	// one try a second
	private static final long TRY_MS = 1000;

	private final Context mContext;
	private final String mLanguage;
	private final LocationManager mManager;
	private final Handler mMain = new Handler(Looper.getMainLooper());
	private LocationListener mListener;
	private Runnable mTimeout;
	// counts requests and stops, so that the answer of an older one is dropped
	private int mRequest;

	public LocationFinder(Context context, String lang) {
		mContext = context;
		mLanguage = lang;
		mManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * Looks for a fix on the main thread: the provider's last known location, else its first
	 * update within numTries seconds. Stops the request before. param is the caller's own.
	 */
	public void requestLocation(int param, int type, int numTries, final LocationCallback callback) {
		stop();
		String provider = null;
		int reason = NO_PROVIDER;
		try {
			if (type == GPS) {
				boolean has = mManager.getAllProviders().contains(LocationManager.GPS_PROVIDER);
				reason = !has ? NO_GPS : NO_GPS_ENABLED;
				provider = has && mManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
			} else {
				Criteria criteria = new Criteria();
				if (type == COARSE) {
					criteria.setAccuracy(Criteria.ACCURACY_COARSE);
				}
				provider = mManager.getBestProvider(criteria, true);
				// the passive provider makes no fix of its own
				provider = LocationManager.PASSIVE_PROVIDER.equals(provider) ? null : provider;
			}
			Location last = provider == null ? null : mManager.getLastKnownLocation(provider);
			if (last != null) {
				lookUp(last, callback);
				return;
			}
			if (provider != null) {
				mListener = new LocationListener() {
					@Override
					public void onLocationChanged(Location location) {
						stop();
						lookUp(location, callback);
					}

					@Override
					public void onStatusChanged(String provider, int status, Bundle extras) {
					}

					@Override
					public void onProviderEnabled(String provider) {
					}

					@Override
					public void onProviderDisabled(String provider) {
					}
				};
				mManager.requestLocationUpdates(provider, TRY_MS, 0, mListener, Looper.getMainLooper());
				reason = NO_FIX;
			}
		} catch (SecurityException e) {
			stop();
			reason = type == GPS ? NO_GPS : NO_PERMISSION;
		}
		final int failure = reason;
		final int request = mRequest;
		mTimeout = new Runnable() {
			@Override
			public void run() {
				if (request == mRequest) {
					stop();
					callback.onFailed(failure);
				}
			}
		};
		mMain.postDelayed(mTimeout, mListener == null ? 0 : numTries * TRY_MS);
	}

	/** Ends the request; its callback hears nothing more. */
	public void stop() {
		mRequest++;
		if (mListener != null) {
			mManager.removeUpdates(mListener);
			mListener = null;
		}
		if (mTimeout != null) {
			mMain.removeCallbacks(mTimeout);
			mTimeout = null;
		}
	}

	/** Asks the server, on a worker thread, for the city nearest to the fix. */
	private void lookUp(Location fix, final LocationCallback callback) {
		final int request = mRequest;
		final HttpRequest lookUp = new HttpRequest(WeatherConfig.getServer(mContext) + "/weather/location");
		lookUp.addParam("lat", String.valueOf(fix.getLatitude()));
		lookUp.addParam("lng", String.valueOf(fix.getLongitude()));
		lookUp.setLocale(mContext, mLanguage);
		new Thread("LocationFinder") {
			@Override
			public void run() {
				HttpResult result = new HttpResult();
				lookUp.send(result);
				CityBean city = null;
				if (result.getStatus() == HttpResult.OK) {
					try {
						city = CityBean.read(new JSONObject(result.getContent()));
					} catch (JSONException e) {
						result.setStatus(HttpResult.SERVER_ERROR);
					}
				}
				final CityBean found = city;
				final int status = result.getStatus();
				mMain.post(new Runnable() {
					@Override
					public void run() {
						if (request != mRequest) {
							return;
						}
						if (found != null) {
							callback.onLocated(found);
						} else {
							callback.onFailed(status == HttpResult.EMPTY ? NO_CITY
									: status == HttpResult.NETWORK_ERROR ? NO_NETWORK : NO_SERVER);
						}
					}
				});
			}
		}.start();
	}
}
