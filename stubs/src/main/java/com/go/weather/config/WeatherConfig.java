/*
 * Stand-in for the weather client library's settings (com.go.weather, which can't be had): the
 * server's address, kept in the app's SharedPreferences, and the language of the answers.
 */
package com.go.weather.config;

import android.content.Context;

import com.go.weather.util.WeatherUtil;

public class WeatherConfig {
	/** The host the app's code names; tests, examples and the README's start set another. */
	public static final String DEFAULT_SERVER = "http://weather.example";
	private static final String PREFS = "go_weather_config";
	private static final String KEY_SERVER = "server";

	private final String mServer;
	private final String mLanguage;

	private WeatherConfig(String server, String language) {
		mServer = server;
		mLanguage = language;
	}

	public static WeatherConfig load(Context context) {
		return new WeatherConfig(getServer(context), WeatherUtil.getLanguage(context));
	}

	/** The server's address without a trailing slash, e.g. "http://127.0.0.1:8080". */
	public static String getServer(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_SERVER, DEFAULT_SERVER);
	}

	public static void setServer(Context context, String server) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_SERVER, server).commit();
	}

	public String getServer() {
		return mServer;
	}

	public String getLanguage() {
		return mLanguage;
	}
}
