/*
 * Stand-in for the weather client library's location callback (com.go.weather, which can't be
 * had). Its methods run on the main thread, after LocationFinder.requestLocation has returned.
 */
package com.go.weather.location;

import com.go.weather.data.CityBean;

public interface LocationCallback {

	/** The city nearest to the fix, with its state and country. */
	void onLocated(CityBean city);

	/** No city: one of LocationFinder's NO_ reasons. */
	void onFailed(int reason);
}
