/*
 * The constructor turns a CitySearchResult into CityBeans, with the matched city placed before the
 * page's list, and keeps the page number and page count for paging. Pages count from 1. On page 1
 * of 3 there is no previous page and isMutliPage is true; on page 3 of 3 getPrePage is 2 and
 * isMutliPage is false.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.bean;

import com.go.weather.data.CitySearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a web search for cities, as the add-city screens list it: the city named as the key
 * first (on the first page), then the others of the page.
 */
public class SearchCitiesResultBean {

	private final List<CityBean> mCities = new ArrayList<CityBean>();
	private final int mPage;
	private final int mPageCount;

	/** Takes the page that the search holds now. */
	public SearchCitiesResultBean(CitySearchResult result) {
		if (result.getMatchedCity() != null) {
			mCities.add(CityBean.from(result.getMatchedCity()));
		}
		for (com.go.weather.data.CityBean city : result.getCities()) {
			mCities.add(CityBean.from(city));
		}
		mPage = result.getPage();
		mPageCount = result.getPageCount();
	}

	public List<CityBean> getCities() {
		return mCities;
	}

	public boolean isPrePageExisted() {
		return getPrePage() != null;
	}

	/** The number of the page before this one; null on the first. */
	public Integer getPrePage() {
		return mPage > 1 ? Integer.valueOf(mPage - 1) : null;
	}

	/** True while a page follows this one. */
	public boolean isMutliPage() {
		return mPage < mPageCount;
	}
}
