/*
 * Stand-in for the weather client library's weather callback (com.go.weather, which can't be had).
 * Every method runs on the main thread; the list holds the WeatherBean asked about.
 */
package com.go.weather.fetch;

import com.go.weather.bean.WeatherBean;

import java.util.List;

public interface WeatherFetchListener {

	/** The server answered with an error, no weather, or not in time. */
	void onRequestFailed(List city);

	/** The server could not be reached. */
	void onNetworkUnavailable(List city);

	/** request now holds the weather and the forecast. */
	void onWeatherLoaded(WeatherBean request, List city);

	/** The server knows no such city. */
	void onNoResult(List city);
}
