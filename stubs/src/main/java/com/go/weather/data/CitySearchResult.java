/*
 * Stand-in for the weather client library's search result (com.go.weather, which can't be had):
 * what CitySearchTask found for a keyword, one page at a time, and the provinces (states) of the
 * country of the city found first.
 */
package com.go.weather.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CitySearchResult {
	private final String mKey;
	private final String mLanguage;
	private CityBean mMatchedCity;
	private final List<CityBean> mCities = new ArrayList<CityBean>();
	private final List<CityBean> mProvinces = new ArrayList<CityBean>();
	private int mPage;
	private int mPageCount;

	public CitySearchResult(String key, String language) {
		mKey = key;
		mLanguage = language;
	}

	public String getKey() {
		return mKey;
	}

	public String getLanguage() {
		return mLanguage;
	}

	/** The city named exactly as the keyword, on the first page; else null. */
	public CityBean getMatchedCity() {
		return mMatchedCity;
	}

	/** This page's other cities. */
	public List<CityBean> getCities() {
		return mCities;
	}

	/** Filled by CitySearchTask's mode 2; each one's id is a state id of the city guide. */
	public List<CityBean> getProvinces() {
		return mProvinces;
	}

	/** The page shown, from 1; 0 before any. */
	public int getPage() {
		return mPage;
	}

	public int getPageCount() {
		return mPageCount;
	}

	/** Takes a page of the server's answer: {"matched", "cities", "page", "pages"}. */
	public void readPage(JSONObject answer) throws JSONException {
		JSONArray cities = answer.getJSONArray("cities");
		List<CityBean> read = new ArrayList<CityBean>();
		for (int i = 0; i < cities.length(); i++) {
			read.add(CityBean.read(cities.getJSONObject(i)));
		}
		CityBean matched = answer.has("matched") ? CityBean.read(answer.getJSONObject("matched")) : null;
		int page = answer.getInt("page");
		mPageCount = answer.getInt("pages");
		mPage = page;
		mMatchedCity = matched;
		mCities.clear();
		mCities.addAll(read);
	}
}
