/*
 * Saves weather readings and the chosen current city in two preference files through PrefsHelper,
 * reads the city back, and broadcasts a weather result as an intent. Both saveCurrentCity
 * overloads write the same two keys, so a city saved from a CityInfo and one saved from a City
 * overwrite each other. The add-city query handlers use the City overload.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.go.weather.bean.City;

public class WeatherPrefs {
    
    /**
     * Does nothing for a null weatherData. Only the name, the temperatures and popularity are
     * saved; the city id, weather type and build time are not.
     */
    public static void saveWeather(Context context, WeatherData weatherData) {
        PrefsHelper util = new PrefsHelper(context, "super_theme_weather_info",
                1);
        if (null != util && null != weatherData) {
            util.putString("weather_city_key", weatherData.getCityName());
            util.putFloat("weather_cur_key", weatherData.getCurrentTemp());
            util.putFloat("weather_high_key", weatherData.getHighTemp());
            util.putFloat("weather_low_key", weatherData.getLowTemp());
            util.putInt("weather_pop_key", weatherData.getPopularity());
            util.commit();
        }
    }
    
    /**
     * Returns true once the id and name are committed, and false for a null argument.
     */
    public static boolean saveCurrentCity(Context context, CityInfo theme) {
        boolean done = false;
        PrefsHelper util = new PrefsHelper(context, "super_theme_city_info",
                0);
        if (null != util && null != theme) {
            util.putString("cur_city_id", theme.city.getId());
            util.putString("cur_city_name", theme.city.getName());
            util.commit();
            done = true;
        }
        return done;
    }

    public static boolean saveCurrentCity(Context context, City city) {
        boolean done = false;
        PrefsHelper util = new PrefsHelper(context, "super_theme_city_info",
                0);
        if (null != util && null != city) {
            util.putString("cur_city_id", city.getId());
            util.putString("cur_city_name", city.getName());
            util.commit();
            done = true;
        }
        return done;
    }
    
    /**
     * Always returns a City, never null, since the helper is created just above. When nothing has
     * been saved, the id and name are the four-letter string "null", so callers must compare
     * against that text instead of checking for null.
     */
    public static City loadCurrentCity(Context context) {
        City city = null;
        PrefsHelper util = new PrefsHelper(context, "super_theme_city_info",
                0);
        if (null != util) {
            city = new City();
            city.setId(util.getString("cur_city_id", "null"));
            city.setName(util.getString("cur_city_name", "null"));
        }
        return city;
    }
    
    /**
     * Does nothing when context is null. Otherwise each argument goes into the extras under its
     * own key, and errorMsg and cityName may be null.
     */
    public static void broadcastWeather(Context context, boolean result, String errorMsg,
            String cityName, int weatherType, float currentTemp, float highTemp,
            float lowTemp, int popularity) {
        if (null != context) {
            Intent intent = new Intent("com.sytadex.go.launcherex.theme.cover.weatherdfilter");
            Bundle bundle = new Bundle();
            bundle.putBoolean("requst_result", result);
            bundle.putString("weather_msg", errorMsg);
            bundle.putString("weather_city_name", cityName);
            bundle.putInt("weather_type", weatherType);
            bundle.putFloat("weather_cur_temp", currentTemp);
            bundle.putFloat("weather_high_temp", highTemp);
            bundle.putFloat("weather_low_temp", lowTemp);
            bundle.putInt("weather_pop", popularity);
            intent.putExtras(bundle);
            context.sendBroadcast(intent);
        }
    }
    
}
