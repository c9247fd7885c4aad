/*
 * Runs city searches and location requests for an add-city screen and reports each outcome as a
 * message code to that screen's handlers. search and page both go through start, which holds only
 * one task at a time. page builds on the result held by the last task, so it needs a search first.
 * As the listener for both kinds of request, this class maps each outcome to one code. stop ends
 * both.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.evrotia.goscreenlock.bigtheme.colorbox.weather.bean.CityBean;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.bean.SearchCitiesResultBean;
import com.go.weather.location.LocationCallback;
import com.go.weather.location.LocationFinder;
import com.go.weather.search.CitySearchListener;
import com.go.weather.search.CitySearchTask;
import com.go.weather.util.WeatherUtil;

/**
 * The add-city screens' requests to the weather client. The answers go to the screen's handlers
 * as messages: a search's 1 server error, 2 the page (a SearchCitiesResultBean), 3 nothing found,
 * 4 no network; a location's 2 no fix in time, 3 no location service, 4 the nearest city (a
 * CityBean), 5 none found.
 */
class CityRequests implements CitySearchListener, LocationCallback {
	/** Seconds to wait for a location fix. */
	private static final int LOCATE_TRIES = 15;

	private final Context mContext;
	private final Handler mSearchHandler;
	private final Handler mLocationHandler;
	private final LocationFinder mLocationFinder;
	/**
	 * The last task started; page and onPostExe read its result.
	 */
	private CitySearchTask mTask;

	CityRequests(Context context, Handler searchHandler, Handler locationHandler) {
		mContext = context;
		mSearchHandler = searchHandler;
		mLocationHandler = locationHandler;
		mLocationFinder = new LocationFinder(context, WeatherUtil.getLanguage(context));
	}

	/** The first page of the cities for key. */
	void search(String key) {
		start(new CitySearchTask(mContext, CitySearchTask.SEARCH, this, key, WeatherUtil.getLanguage(mContext)));
	}

	/** CitySearchTask.NEXT_PAGE or PREVIOUS_PAGE of the last search. */
	void page(int mode) {
		// mTask.getResult() is read before start cancels and replaces mTask, so the new page
		// builds on the page now shown.
		start(new CitySearchTask(mContext, mode, this, mTask.getResult()));
	}

	private void start(CitySearchTask task) {
		// The previous task is cancelled before it is dropped.
		if (mTask != null) {
			mTask.cancelTask();
		}
		mTask = task;
		task.execute();
	}

	void locate() {
		// Asks for any kind of fix, waiting LOCATE_TRIES; the answer comes to onLocated or
		// onFailed.
		mLocationFinder.requestLocation(0, LocationFinder.ANY, LOCATE_TRIES, this);
	}

	/** The handlers hear nothing more. */
	void stop() {
		mLocationFinder.stop();
		if (mTask != null) {
			mTask.cancelTask();
		}
	}

	@Override
	public void onPreExe() {
	}

	@Override
	public void onPostExe(String source, String errorMsg) {
		// A null errorMsg means success (2). The two known errors give 3 and 4, and any other text
		// gives 1.
		Message message = mSearchHandler.obtainMessage(errorMsg == null ? 2
				: CitySearchTask.ERROR_NO_RESULT.equals(errorMsg) ? 3
				: CitySearchTask.ERROR_NO_NETWORK.equals(errorMsg) ? 4 : 1);
		if (errorMsg == null) {
			// The page object is attached only on success, since handler case 2 casts it.
			message.obj = new SearchCitiesResultBean(mTask.getResult());
		}
		message.sendToTarget();
	}

	@Override
	public void onLocated(com.go.weather.data.CityBean city) {
		// Converts the weather client's city into the screen's CityBean, which handler case 4
		// expects.
		mLocationHandler.obtainMessage(4, CityBean.from(city)).sendToTarget();
	}

	@Override
	public void onFailed(int reason) {
		// Any reason not tested below is reported as 3.
		int what = 3;
		if (reason == LocationFinder.NO_FIX) {
			what = 2;
		} else if (reason == LocationFinder.NO_CITY || reason == LocationFinder.NO_NETWORK
				|| reason == LocationFinder.NO_SERVER) {
			what = 5;
		}
		mLocationHandler.sendEmptyMessage(what);
	}
}
