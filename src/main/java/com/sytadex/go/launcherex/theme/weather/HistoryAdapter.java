/*
 * Maps list positions onto three parts: the optional matched city, the searchHistory strings, and
 * a closing row that opens the provinces. getCount and label share that layout, so both must
 * change together. getItem returns the bare position.
 */
package com.sytadex.go.launcherex.theme.weather;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.go.weather.data.CityBean;

/**
 * The web search's rows: the city named as the key, if any, the other cities found
 * (searchHistory), then one row that opens the provinces. None before a search has answered.
 */
class HistoryAdapter extends SearchResultAdapter {

	HistoryAdapter(AddChinaCityActivity activity) {
		super(activity);
	}

	@Override
	public int getCount() {
		if (activity.searchResult == null) {
			return 0;
		}
		// A match and three history entries give 1 + 3 + 1 = 5 rows; no match and no history still
		// give the one provinces row.
		return (activity.searchResult.getMatchedCity() != null ? 1 : 0) + activity.searchHistory.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	String label(int position) {
		CityBean matched = activity.searchResult.getMatchedCity();
		if (matched != null) {
			if (position == 0) {
				return label(matched);
			}
			// Shifting by one makes the history part start at 0 whether or not a match leads.
			position--;
		}
		if (position < activity.searchHistory.size()) {
			return (String) activity.searchHistory.get(position);
		}
		// Any position past the history is the last, provinces row.
		return activity.getString(R.string.choice_area);
	}

	/** "City, State, Country", without the parts that are missing. */
	static String label(CityBean city) {
		// Paris with no state and with France as the country gives "Paris, France".
		StringBuilder label = new StringBuilder(city.getName());
		if (city.getStateName() != null) {
			label.append(", ").append(city.getStateName());
		}
		if (city.getCountryName() != null) {
			label.append(", ").append(city.getCountryName());
		}
		return label.toString();
	}
}
