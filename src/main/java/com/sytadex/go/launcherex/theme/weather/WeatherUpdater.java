/*
 * start reads the saved city and asks WeatherListener for its weather, and the answer comes back
 * as a message to handleMessage on the main looper. Message 13 carries WeatherData, which is saved
 * and then broadcast as a success. Any other code is broadcast as a failure, with the saved city's
 * name and zeros for the weather values.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.go.weather.bean.City;
import com.go.weather.bean.WeatherBean;

/**
 * Fetches the saved city's weather through WeatherListener, then keeps it in WeatherPrefs and
 * broadcasts it; a failure is broadcast with its message.
 */
class WeatherUpdater implements Handler.Callback {
	final Context context;
	final Handler handler;

	WeatherUpdater(Context context) {
		this.context = context;
		// The main looper makes handleMessage run on the main thread, whichever thread posts the
		// result.
		this.handler = new Handler(Looper.getMainLooper(), this);
	}

	/** Does nothing while no city is saved. */
	void start() {
		City city = WeatherPrefs.loadCurrentCity(context);
		// A saved id equal to the text "null" marks that no city is saved.
		if ("null".equals(city.getId())) {
			return;
		}
		WeatherBean request = new WeatherBean();
		request.setCityId(city.getId());
		request.setCityName(city.getName());
		new WeatherListener(this, request).startQuery();
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 13) {
			WeatherData data = (WeatherData) msg.obj;
			WeatherPrefs.saveWeather(context, data);
			WeatherPrefs.broadcastWeather(context, true, null, data.getCityName(), data.getWeatherType(),
					data.getCurrentTemp(), data.getHighTemp(), data.getLowTemp(), data.getPopularity());
		} else {
			// 10 request failed, 11 no network, 12 no result
			int error = msg.what == 11 ? R.string.network_excepiton
					: msg.what == 12 ? R.string.no_result_list : R.string.server_error_result;
			// What 11 gives network_excepiton and 12 no_result_list, while 10 or any unknown code
			// gives server_error_result.
			WeatherPrefs.broadcastWeather(context, false, context.getString(error),
					WeatherPrefs.loadCurrentCity(context).getName(), 0, 0, 0, 0, 0);
		}
		// Returning true tells Handler that the message is consumed.
		return true;
	}
}
