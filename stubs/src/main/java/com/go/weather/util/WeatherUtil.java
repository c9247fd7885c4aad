/*
 * Stand-in for the weather client library's helpers (com.go.weather, which can't be had).
 */
package com.go.weather.util;

import android.content.Context;

import java.util.Locale;

public class WeatherUtil {

	/** The language the server answers in, e.g. "zh_CN"; without a country just "zh". */
	public static String getLanguage(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;
		String country = locale.getCountry();
		return country.length() == 0 ? locale.getLanguage() : locale.getLanguage() + "_" + country;
	}
}
