/*
 * Stand-in for the weather client library's found city (com.go.weather, which can't be had): a
 * city of a search or of a location, with its state and country, or a province of a search.
 */
package com.go.weather.data;

import org.json.JSONException;
import org.json.JSONObject;

public class CityBean {
	private final String mId;
	private final String mName;
	private final String mStateId;
	private final String mStateName;
	private final String mCountryId;
	private final String mCountryName;

	public CityBean(String id, String name, String stateId, String stateName, String countryId,
			String countryName) {
		mId = id;
		mName = name;
		mStateId = stateId;
		mStateName = stateName;
		mCountryId = countryId;
		mCountryName = countryName;
	}

	/** A city of the server's answer: {"id", "name", "stateid", "state", "countryid", "country"}. */
	public static CityBean read(JSONObject city) throws JSONException {
		return new CityBean(city.getString("id"), city.getString("name"), city.optString("stateid", null),
				city.optString("state", null), city.optString("countryid", null), city.optString("country", null));
	}

	public String getId() {
		return mId;
	}

	public String getName() {
		return mName;
	}

	public String getStateName() {
		return mStateName;
	}

	public String getCountryId() {
		return mCountryId;
	}

	public String getCountryName() {
		return mCountryName;
	}
}
