/*
 * Handles message 2 on the handler's thread: the CityBean in obj is saved with source 2 and the
 * activity closes. Other messages, and any message after the activity is destroyed, are dropped.
 * errorText maps CitySearchTask's error strings to message ids for both add-city screens.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.os.Handler;
import android.os.Message;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.go.weather.data.CityBean;
import com.go.weather.search.CitySearchTask;

/**
 * Takes a city of the web search (what 2, obj the CityBean) and saves it with source 2.
 */
class SearchResultHandler extends Handler {
	final AddChinaCityActivity activity;

	SearchResultHandler(AddChinaCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 2 && !activity.destroyed) {
			CityInfo cityInfo = new CityInfo();
			cityInfo.city = (CityBean) msg.obj;
			cityInfo.source = 2;
			activity.saveCityAndFinish(cityInfo);
		}
	}

	/** The message for a web search's error (CitySearchTask.ERROR_). */
	static int errorText(String errorMsg) {
		if (CitySearchTask.ERROR_NO_RESULT.equals(errorMsg)) {
			return R.string.none_try_search_again;
		}
		// Any other error string, including one not known here, shows the server error.
		return CitySearchTask.ERROR_NO_NETWORK.equals(errorMsg) ? R.string.addcity_search_no_network
				: R.string.addcity_search_server_error;
	}
}
