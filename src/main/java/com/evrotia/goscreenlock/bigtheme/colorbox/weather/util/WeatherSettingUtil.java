package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The lock screen's settings, kept in preferences.
 */
public class WeatherSettingUtil {
	private static final String PREFS = "weather_setting";
	private static final String KEY_MOOD = "mood";

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** The note shown on the lock screen; "" until one is kept. */
	public static String getMood(Context context) {
		return getPrefs(context).getString(KEY_MOOD, "");
	}

	public static void setMood(Context context, String mood) {
		getPrefs(context).edit().putString(KEY_MOOD, mood).commit();
	}
}
