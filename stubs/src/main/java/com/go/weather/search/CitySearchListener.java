/*
 * Stand-in for the weather client library's search callback (com.go.weather, which can't be had).
 * Both methods run on the main thread.
 */
package com.go.weather.search;

public interface CitySearchListener {

	void onPreExe();

	/**
	 * @param source CitySearchTask.SOURCE_SEARCH (a page of cities) or SOURCE_PROVINCES
	 * @param errorMsg null when done, else one of CitySearchTask's ERROR_ values
	 */
	void onPostExe(String source, String errorMsg);
}
