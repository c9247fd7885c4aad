/*
 * Adapts LocationCallback for AddChinaCityActivity. A found city is posted as message 4 to the
 * activity's handler, where LocationHandler deals with it. A failure hands param, requestType and
 * the reason back to retryLocation, which starts the next request of the chain.
 */
package com.sytadex.go.launcherex.theme.weather;

import com.go.weather.data.CityBean;
import com.go.weather.location.LocationCallback;

/**
 * One location request of AddChinaCityActivity: a city goes to its handler (what 4), a failure
 * to the next request of its chain.
 */
class LocationRequestCallback implements LocationCallback {
	final AddChinaCityActivity activity;
	private final int param;
	private final int requestType;

	LocationRequestCallback(AddChinaCityActivity activity, int param, int requestType) {
		this.activity = activity;
		this.param = param;
		this.requestType = requestType;
	}

	@Override
	public void onLocated(CityBean city) {
		activity.handler.obtainMessage(4, city).sendToTarget();
	}

	@Override
	public void onFailed(int reason) {
		activity.retryLocation(param, requestType, reason);
	}
}
