/*
 * Stand-in for the weather client library's weather loader (com.go.weather, which can't be had):
 * asks the server for a city's weather on a worker thread and answers on the main thread.
 */
package com.go.weather.fetch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.go.weather.bean.WeatherBean;
import com.go.weather.bean.WeatherInfo;
import com.go.weather.config.WeatherConfig;
import com.go.weather.http.HttpRequest;
import com.go.weather.http.HttpResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class WeatherFetcher {
	private final Context mContext;
	private final WeatherBean mRequest;
	private final WeatherFetchListener mListener;
	private WeatherConfig mConfig;
	private boolean mForceRefresh;

	public WeatherFetcher(Context context, WeatherBean request, WeatherFetchListener listener) {
		mContext = context;
		mRequest = request;
		mListener = listener;
	}

	/** Without one, start() loads the config from the context. */
	public void setConfig(WeatherConfig config) {
		mConfig = config;
	}

	/** True asks past every cache for a fresh answer. */
	public void setForceRefresh(boolean forceRefresh) {
		mForceRefresh = forceRefresh;
	}

	/** Loads the weather of the request's city id, then calls one listener method. */
	public void start() {
		WeatherConfig config = mConfig != null ? mConfig : WeatherConfig.load(mContext);
		final HttpRequest request = new HttpRequest(config.getServer() + "/weather/now");
		request.addParam("cityid", mRequest.getCityId());
		request.setLocale(mContext, config.getLanguage());
		request.setUseCaches(!mForceRefresh);
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread("WeatherFetcher") {
			@Override
			public void run() {
				final HttpResult result = new HttpResult();
				request.send(result);
				final List<WeatherInfo> days = new ArrayList<WeatherInfo>();
				String name = null;
				if (result.getStatus() == HttpResult.OK) {
					try {
						JSONObject answer = new JSONObject(result.getContent());
						name = answer.getString("name");
						days.add(new WeatherInfo((float) answer.getDouble("current"), (float) answer.getDouble("high"),
								(float) answer.getDouble("low"), answer.getInt("type"), answer.getInt("pop")));
						JSONArray forecast = answer.getJSONArray("forecast");
						for (int i = 0; i < forecast.length(); i++) {
							JSONObject day = forecast.getJSONObject(i);
							days.add(new WeatherInfo(Float.NaN, (float) day.getDouble("high"), (float) day.getDouble("low"),
									day.getInt("type"), day.getInt("pop")));
						}
					} catch (JSONException e) {
						result.setStatus(HttpResult.SERVER_ERROR);
					}
				}
				final String cityName = name;
				main.post(new Runnable() {
					@Override
					public void run() {
						deliver(result.getStatus(), cityName, days);
					}
				});
			}
		}.start();
	}

	/** On the main thread: the first of days is the weather now, the others the forecast. */
	private void deliver(int status, String cityName, List<WeatherInfo> days) {
		List<WeatherBean> city = new ArrayList<WeatherBean>();
		city.add(mRequest);
		switch (status) {
		case HttpResult.OK:
			mRequest.setCityName(cityName);
			mRequest.weather = days.get(0);
			mRequest.getForecast().clear();
			mRequest.getForecast().addAll(days.subList(1, days.size()));
			mListener.onWeatherLoaded(mRequest, city);
			break;
		case HttpResult.EMPTY:
			mListener.onNoResult(city);
			break;
		case HttpResult.NETWORK_ERROR:
			mListener.onNetworkUnavailable(city);
			break;
		default:
			mListener.onRequestFailed(city);
		}
	}
}
