/*
 * Reads and writes the lock screen's settings in one private preferences file, each value under
 * its own key with its own default. Each setter commits synchronously. A value written is
 * therefore on disk before the call returns, and the next getter in any class of the app sees it.
 * WeatherService and LocationSettingTask share the location way and the chosen city through this
 * class.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.evrotia.goscreenlock.bigtheme.colorbox.weather.bean.CityBean;

/**
 * The lock screen's settings, kept in preferences.
 */
public class WeatherSettingUtil {
	/**
	 * Every key below lives in this one file, so renaming the file or a key loses the saved value.
	 */
	private static final String PREFS = "weather_setting";
	private static final String KEY_MOOD = "mood";
	private static final String KEY_UNLOCK_TIMES = "unlock_times";
	private static final String KEY_COLOR_INDEX = "color_index";
	private static final String KEY_TEMPERATE_SCALE = "temperate_scale";
	private static final String KEY_LOCATION_WAY = "location_way";
	private static final String KEY_MAN_TO_AUTO = "man_to_auto";
	private static final String KEY_CITY_ID = "city_id";
	private static final String KEY_CITY_NAME = "city_name";

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** The note shown on the lock screen; "" until one is kept. */
	public static String getMood(Context context) {
		return getPrefs(context).getString(KEY_MOOD, "");
	}

	public static void setMood(Context context, String mood) {
		// commit writes before returning, unlike apply.
		getPrefs(context).edit().putString(KEY_MOOD, mood).commit();
	}

	private static void setInt(Context context, String key, int value) {
		// Shared by every int setter, so each of them commits synchronously too.
		getPrefs(context).edit().putInt(key, value).commit();
	}

	/** Unlocks made from the lock screen, counted up to 2; the first-use hint plays below 2. */
	public static int getUnlockTimes(Context context) {
		return getPrefs(context).getInt(KEY_UNLOCK_TIMES, 0);
	}

	public static void setUnlockTimes(Context context, int times) {
		setInt(context, KEY_UNLOCK_TIMES, times);
	}

	/** The colour scheme: 0 the boxes' own colours, 1-7 one of RootView.COLOR_SEL for all. */
	public static int getColorIndex(Context context) {
		return getPrefs(context).getInt(KEY_COLOR_INDEX, 0);
	}

	public static void setColorIndex(Context context, int index) {
		setInt(context, KEY_COLOR_INDEX, index);
	}

	/** 2 °C, 1 °F, 0 (not chosen) by the language. */
	public static int getTemperateScale(Context context) {
		return getPrefs(context).getInt(KEY_TEMPERATE_SCALE, 0);
	}

	public static void setTemperateScale(Context context, int scale) {
		setInt(context, KEY_TEMPERATE_SCALE, scale);
	}

	/** 1: the weather of the located city (the first choice), 0: of the chosen city. */
	public static int getLocationWay(Context context) {
		// Defaults to 1, so the weather follows the device's location until LocationSettingTask
		// saves a city and sets 0.
		return getPrefs(context).getInt(KEY_LOCATION_WAY, 1);
	}

	public static void setLocationWay(Context context, int way) {
		setInt(context, KEY_LOCATION_WAY, way);
	}

	/** 1 from the switch to the located city until its weather has come, so older weather is not shown. */
	public static int getIsManToAuto(Context context) {
		return getPrefs(context).getInt(KEY_MAN_TO_AUTO, 0);
	}

	public static void setIsManToAuto(Context context, int manToAuto) {
		setInt(context, KEY_MAN_TO_AUTO, manToAuto);
	}

	/** The chosen city; its id is "" until one is chosen. */
	public static CityBean getCity(Context context) {
		// A new CityBean is built on each call from the two saved strings; nothing is cached.
		return new CityBean(getPrefs(context).getString(KEY_CITY_ID, ""), getPrefs(context).getString(KEY_CITY_NAME, ""));
	}

	public static void setCity(Context context, CityBean city) {
		// The id and the name are written in one commit, so they change together.
		getPrefs(context).edit().putString(KEY_CITY_ID, city.getCityId()).putString(KEY_CITY_NAME, city.getCityName())
				.commit();
	}
}
