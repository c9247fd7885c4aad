/*
 * Pairs a picked city with where it came from; the add-city screens and handlers fill it, and
 * WeatherPrefs saves it.
 */
package com.sytadex.go.launcherex.theme.weather;

import com.go.weather.data.CityBean;

/**
 * A city picked on the add-city screens, as WeatherPrefs saves it.
 */
class CityInfo {
	CityBean city;
	// 1 the bundled city list, 2 the weather server (web search or location)
	int source;
}
