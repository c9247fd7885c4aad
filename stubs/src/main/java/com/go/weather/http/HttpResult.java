/*
 * Stand-in for the weather client library's HTTP answer (com.go.weather, which can't be had): the
 * status of a request, as BrowseCityTask reads it, and the answer's text.
 */
package com.go.weather.http;

import com.go.weather.bean.City;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class HttpResult {
	public static final int EMPTY = 0;
	public static final int OK = 1;
	public static final int SERVER_ERROR = 2;
	public static final int NETWORK_ERROR = 3;
	public static final int TIMEOUT = 6;
	public static final int NOT_SENT = 8;

	private int mStatus = NOT_SENT;
	private String mContent;

	public HttpResult() {
	}

	public int getStatus() {
		return mStatus;
	}

	public void setStatus(int status) {
		mStatus = status;
	}

	/** The answer's text when the status is OK, else null. */
	public String getContent() {
		return mContent;
	}

	void setContent(String content) {
		mContent = content;
	}

	/**
	 * A city guide level, [{"id", "name"}, ...], as Cities (ids as text). An answer that is no such
	 * list gives none and turns the status to SERVER_ERROR.
	 */
	public List<City> getCities() {
		List<City> cities = new ArrayList<City>();
		if (mStatus == OK) {
			try {
				JSONArray list = new JSONArray(mContent);
				for (int i = 0; i < list.length(); i++) {
					JSONObject item = list.getJSONObject(i);
					City city = new City();
					city.setId(item.getString("id"));
					city.setName(item.getString("name"));
					cities.add(city);
				}
			} catch (JSONException e) {
				cities.clear();
				mStatus = SERVER_ERROR;
			}
		}
		return cities;
	}
}
