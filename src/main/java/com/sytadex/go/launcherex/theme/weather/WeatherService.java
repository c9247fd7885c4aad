/*
 * Hands the refresh to a new WeatherUpdater built on the application context, so no activity is
 * held by it; reason is not passed on.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.content.Context;

/**
 * Starts the weather refresh for the city that WeatherPrefs holds.
 */
public class WeatherService {

	/** reason tells why, e.g. "city_change"; the refresh is the same for each. */
	public static void requestUpdate(Context context, String reason) {
		new WeatherUpdater(context.getApplicationContext()).start();
	}
}
