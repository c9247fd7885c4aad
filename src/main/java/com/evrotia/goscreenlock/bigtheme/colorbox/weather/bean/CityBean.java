package com.evrotia.goscreenlock.bigtheme.colorbox.weather.bean;

/**
 * A city of the lock screen's weather, as WeatherSettingUtil keeps the chosen one.
 */
public class CityBean {

	private final String mCityId;
	private final String mCityName;

	public CityBean(String cityId, String cityName) {
		mCityId = cityId;
		mCityName = cityName;
	}

	/** The weather service's id of the city. */
	public String getCityId() {
		return mCityId;
	}

	public String getCityName() {
		return mCityName;
	}
}
