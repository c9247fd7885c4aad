/*
 * Holds a value whose four fields are set once, by either constructor or by from, which copies a
 * weather-client city. getLabel joins the known parts, so ("Paris", null, "France") gives "Paris,
 * France".
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.bean;

import android.text.TextUtils;

/**
 * A city of the lock screen's weather, as WeatherSettingUtil keeps the chosen one, and as the
 * add-city screens find them (with state and country, when known).
 */
public class CityBean {

	private final String mCityId;
	private final String mCityName;
	private final String mStateName;
	private final String mCountryName;

	public CityBean(String cityId, String cityName) {
		// The short form leaves state and country null, so getLabel gives the name alone.
		this(cityId, cityName, null, null);
	}

	public CityBean(String cityId, String cityName, String stateName, String countryName) {
		mCityId = cityId;
		mCityName = cityName;
		mStateName = stateName;
		mCountryName = countryName;
	}

	/** A city of the weather client's search or location. */
	public static CityBean from(com.go.weather.data.CityBean city) {
		return new CityBean(city.getId(), city.getName(), city.getStateName(), city.getCountryName());
	}

	/** The weather service's id of the city. */
	public String getCityId() {
		return mCityId;
	}

	public String getCityName() {
		return mCityName;
	}

	/** The state or province; null when unknown. */
	public String getStateName() {
		return mStateName;
	}

	/** Null when unknown. */
	public String getCountryName() {
		return mCountryName;
	}

	/** "City, State, Country", without the parts that are unknown. */
	public String getLabel() {
		// The name always comes first; state and country follow only when they are non-empty, each
		// after ", ".
		StringBuilder label = new StringBuilder(mCityName);
		for (String part : new String[] { mStateName, mCountryName }) {
			if (!TextUtils.isEmpty(part)) {
				label.append(", ").append(part);
			}
		}
		return label.toString();
	}
}
