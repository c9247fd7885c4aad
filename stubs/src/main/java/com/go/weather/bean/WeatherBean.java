/*
 * Stand-in for the weather client library's weather request (com.go.weather, which can't be had):
 * the city to ask about, and once WeatherFetcher has loaded it, its weather and forecast.
 */
package com.go.weather.bean;

import java.util.ArrayList;
import java.util.List;

public class WeatherBean {
	/** The weather now; null until loaded. */
	public WeatherInfo weather;

	private String mCityId;
	private String mCityName;
	private final List<WeatherInfo> mForecast = new ArrayList<WeatherInfo>();

	public WeatherBean() {
	}

	public String getCityId() {
		return mCityId;
	}

	public void setCityId(String cityId) {
		mCityId = cityId;
	}

	public String getCityName() {
		return mCityName;
	}

	public void setCityName(String cityName) {
		mCityName = cityName;
	}

	/** Today first, then the next days (five in all); empty until loaded. */
	public List<WeatherInfo> getForecast() {
		return mForecast;
	}
}
