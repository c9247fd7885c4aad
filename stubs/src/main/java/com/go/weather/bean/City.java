/*
 * Stand-in for the weather client library's city (com.go.weather, which can't be had): the id and
 * name of a city of the city guide, as HttpResult.getCities() gives them.
 */
package com.go.weather.bean;

public class City {
	private String mId;
	private String mName;

	public City() {
	}

	public String getId() {
		return mId;
	}

	public void setId(String id) {
		mId = id;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}
}
