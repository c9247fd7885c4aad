/*
 * Stand-in for the weather client library's readings (com.go.weather, which can't be had): the
 * weather now, or of one forecast day. Temperatures are in °F, the chance of rain (pop) in %.
 * Types: 2 sunny, 3 rain, 4 cloudy, 5 snow, 6 overcast, 7 thunderstorm, 8 clear (night).
 */
package com.go.weather.bean;

public class WeatherInfo {
	private final float mCurrentTemp;
	private final float mHighTemp;
	private final float mLowTemp;
	private final int mWeatherType;
	private final int mPop;

	/** A forecast day has no current temperature: NaN. */
	public WeatherInfo(float currentTemp, float highTemp, float lowTemp, int weatherType, int pop) {
		mCurrentTemp = currentTemp;
		mHighTemp = highTemp;
		mLowTemp = lowTemp;
		mWeatherType = weatherType;
		mPop = pop;
	}

	public float getCurrentTemp() {
		return mCurrentTemp;
	}

	public float getHighTemp() {
		return mHighTemp;
	}

	public float getLowTemp() {
		return mLowTemp;
	}

	public int getWeatherType() {
		return mWeatherType;
	}

	public int getPop() {
		return mPop;
	}
}
