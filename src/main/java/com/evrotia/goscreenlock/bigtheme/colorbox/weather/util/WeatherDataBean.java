/*
 * Carries one weather reading plus a forecast list. WeatherService builds it, and DataBaseHandler
 * stores and restores it. setReadings copies one reading from the weather client. The m-named
 * accessors only forward to the inherited WeatherData fields, so both names read and write the
 * same value. The forecast list lives only here. It is filled entry by entry through
 * getWeaterThemePreList, or replaced whole from serialized bytes.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import com.go.weather.bean.WeatherInfo;
import com.sytadex.go.launcherex.theme.weather.WeatherData;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;

/**
 * The lock screen's weather: the launcher's WeatherData under the names the lock screen reads,
 * with the forecast, today first. DataBaseHandler keeps it and WeatherService broadcasts it.
 */
public class WeatherDataBean extends WeatherData {

	private static final long serialVersionUID = 1L;
	/**
	 * Starts empty so entries can be added to the returned list directly.
	 */
	private ArrayList<WeaterThemeBean> mWeaterThemePreList = new ArrayList<WeaterThemeBean>();

	/** Takes the weather type, temperatures and chance of rain of one of the weather client's readings. */
	public void setReadings(WeatherInfo info) {
		setWeatherType(info.getWeatherType());
		setCurrentTemp(info.getCurrentTemp());
		setHighTemp(info.getHighTemp());
		setLowTemp(info.getLowTemp());
		// The chance of rain is stored in the inherited popularity field, which getmWeatherPop
		// reads back.
		setPopularity(info.getPop());
	}

	public String getmCityId() {
		return getCityId();
	}

	public void setmCityId(String cityId) {
		setCityId(cityId);
	}

	public String getmCityName() {
		return getCityName();
	}

	public void setmCityName(String cityName) {
		setCityName(cityName);
	}

	public int getmWeatherType() {
		return getWeatherType();
	}

	public void setmWeatherType(int weatherType) {
		setWeatherType(weatherType);
	}

	public float getmWeatherCurrT() {
		return getCurrentTemp();
	}

	public void setmWeatherCurrT(float currT) {
		setCurrentTemp(currT);
	}

	public float getmWeatherHighT() {
		return getHighTemp();
	}

	public void setmWeatherHighT(float highT) {
		setHighTemp(highT);
	}

	public float getmWeatherLowT() {
		return getLowTemp();
	}

	public void setmWeatherLowT(float lowT) {
		setLowTemp(lowT);
	}

	public long getmBuildTime() {
		return getBuildTime();
	}

	public void setmBuildTime(long buildTime) {
		setBuildTime(buildTime);
	}

	public int getmWeatherPop() {
		return getPopularity();
	}

	public void setmWeatherPop(int pop) {
		setPopularity(pop);
	}

	public ArrayList<WeaterThemeBean> getWeaterThemePreList() {
		// Returns the field itself, so adding to it changes this bean's forecast.
		return mWeaterThemePreList;
	}

	/** Reads the forecast back from the bytes DataBaseHandler.insert wrote; none keeps it empty. */
	@SuppressWarnings("unchecked")
	public void setWeatherPreByByteArray(byte[] bytes) {
		if (bytes == null) {
			return;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
			// The cast is unchecked; the bytes must hold an ArrayList of WeaterThemeBean.
			mWeaterThemePreList = (ArrayList<WeaterThemeBean>) in.readObject();
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
