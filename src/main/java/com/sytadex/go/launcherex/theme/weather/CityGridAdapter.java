/*
 * Keeps SearchResultAdapter's rows and CityBean labels but reads the activity's currentItems, so
 * replacing that list changes what the grid shows.
 */
package com.sytadex.go.launcherex.theme.weather;

import java.util.List;

/**
 * The grid's cells: the provinces, or a province's cities.
 */
class CityGridAdapter extends SearchResultAdapter {

	CityGridAdapter(AddChinaCityActivity activity) {
		super(activity);
	}

	@Override
	List items() {
		return activity.currentItems;
	}
}
