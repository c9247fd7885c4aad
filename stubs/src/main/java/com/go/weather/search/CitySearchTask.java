/*
 * Stand-in for the weather client library's city search (com.go.weather, which can't be had): asks
 * the server on a worker thread and fills a CitySearchResult on the main thread.
 */
package com.go.weather.search;

import android.content.Context;
import android.os.AsyncTask;

import com.go.weather.bean.City;
import com.go.weather.config.WeatherConfig;
import com.go.weather.data.CityBean;
import com.go.weather.data.CitySearchResult;
import com.go.weather.http.HttpRequest;
import com.go.weather.http.HttpResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class CitySearchTask extends AsyncTask<Void, Void, String> {
	/** Modes: the first page of a keyword, the provinces, the next page, the previous page. */
	public static final int SEARCH = 1;
	public static final int PROVINCES = 2;
	public static final int NEXT_PAGE = 3;
	public static final int PREVIOUS_PAGE = 4;

	public static final String SOURCE_SEARCH = "search";
	public static final String SOURCE_PROVINCES = "provinces";

	public static final String ERROR_NO_RESULT = "no_result";
	public static final String ERROR_NO_NETWORK = "no_network";
	public static final String ERROR_SERVER = "server_error";

	private final Context mContext;
	private final int mMode;
	private final CitySearchListener mListener;
	private final CitySearchResult mResult;
	private final String mServer;
	private HttpRequest mRequest;
	private CityBean mCountryOf;
	// read on the worker thread, taken on the main one
	private JSONObject mPage;
	private List<City> mProvinces;

	/**
	 * Mode 2 loads the provinces of the country of the result's matched city (else of its first
	 * city); modes 3 and 4 load the next or previous page of its keyword.
	 */
	public CitySearchTask(Context context, int mode, CitySearchListener listener, CitySearchResult result) {
		mContext = context;
		mMode = mode;
		mListener = listener;
		mResult = result;
		mServer = WeatherConfig.getServer(context);
	}

	/** Mode 1: the first page of the cities for a keyword, in a new result (getResult()). */
	public CitySearchTask(Context context, int mode, CitySearchListener listener, String key, String lang) {
		this(context, mode, listener, new CitySearchResult(key, lang));
	}

	public CitySearchResult getResult() {
		return mResult;
	}

	/** Stops the task; its listener hears nothing more. */
	public void cancelTask() {
		cancel(true);
	}

	/** Builds the request on the main thread, from what the result holds now. */
	@Override
	protected void onPreExecute() {
		if (mMode == PROVINCES) {
			mCountryOf = mResult.getMatchedCity();
			if (mCountryOf == null && !mResult.getCities().isEmpty()) {
				mCountryOf = mResult.getCities().get(0);
			}
			if (mCountryOf != null && mCountryOf.getCountryId() != null) {
				mRequest = new HttpRequest(mServer + "/weather/guide/state");
				mRequest.addParam("countryid", mCountryOf.getCountryId());
			}
		} else {
			mRequest = new HttpRequest(mServer + "/weather/search");
			mRequest.addParam("key", mResult.getKey());
			int page = mMode == NEXT_PAGE ? mResult.getPage() + 1 : mMode == PREVIOUS_PAGE ? mResult.getPage() - 1 : 1;
			mRequest.addParam("page", String.valueOf(page));
		}
		if (mRequest != null) {
			mRequest.setLocale(mContext, mResult.getLanguage());
		}
		mListener.onPreExe();
	}

	@Override
	protected String doInBackground(Void... params) {
		if (mRequest == null) {
			return ERROR_NO_RESULT;
		}
		HttpResult result = new HttpResult();
		mRequest.send(result);
		if (result.getStatus() == HttpResult.OK) {
			try {
				if (mMode == PROVINCES) {
					mProvinces = result.getCities();
				} else {
					mPage = new JSONObject(result.getContent());
				}
			} catch (JSONException e) {
				result.setStatus(HttpResult.SERVER_ERROR);
			}
		}
		switch (result.getStatus()) {
		case HttpResult.OK:
			return null;
		case HttpResult.EMPTY:
			return ERROR_NO_RESULT;
		case HttpResult.NETWORK_ERROR:
			return ERROR_NO_NETWORK;
		default:
			return ERROR_SERVER;
		}
	}

	@Override
	protected void onPostExecute(String errorMsg) {
		if (errorMsg == null && mMode == PROVINCES) {
			mResult.getProvinces().clear();
			for (City province : mProvinces) {
				mResult.getProvinces().add(new CityBean(province.getId(), province.getName(), null, null,
						mCountryOf.getCountryId(), mCountryOf.getCountryName()));
			}
		} else if (errorMsg == null) {
			try {
				mResult.readPage(mPage);
			} catch (JSONException e) {
				errorMsg = ERROR_SERVER;
			}
		}
		mListener.onPostExe(mMode == PROVINCES ? SOURCE_PROVINCES : SOURCE_SEARCH, errorMsg);
	}
}
