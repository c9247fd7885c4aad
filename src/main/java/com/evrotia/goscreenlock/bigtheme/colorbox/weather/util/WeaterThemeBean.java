/*
 * A type for one forecast day; it takes every field from WeatherDataBean.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

/**
 * One day of the forecast that WeatherDataBean carries: its weather type, high and low (°F) and
 * chance of rain.
 */
public class WeaterThemeBean extends WeatherDataBean {

	private static final long serialVersionUID = 1L;
}
