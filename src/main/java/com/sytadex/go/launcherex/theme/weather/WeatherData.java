/*
 * Holds one weather reading for a city as a Serializable value. WeatherListener fills it when a
 * fetch succeeds, stamping buildTime with the device clock, and sends it as a Message object.
 * WeatherPrefs.saveWeather keeps only the city name, the three temperatures and popularity from
 * it.
 */
package com.sytadex.go.launcherex.theme.weather;

import java.io.Serializable;

public class WeatherData implements Serializable {
    /**
     * Fixed at 1, so serialized instances stay readable after compatible changes to the fields.
     */
    private static final long serialVersionUID = 1L;

    // 唯一id
    private String cityId;
    // 城市名称
    private String cityName;
    // 当前天气
    private int weatherType;
    // 当前温度
    private float currentTemp;
    // 最高温
    private float highTemp;
    // 最低温
    private float lowTemp;
    // 更新时间
    private long buildTime;
    /**
     * Copied from the fetched weather's getPop value.
     */
    private int popularity;

    public long getBuildTime() {
        return buildTime;
    }

    public void setBuildTime(long buildTime) {
        this.buildTime = buildTime;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getWeatherType() {
        return weatherType;
    }

    public void setWeatherType(int weatherType) {
        this.weatherType = weatherType;
    }

    public float getCurrentTemp() {
        return currentTemp;
    }

    public void setCurrentTemp(float currentTemp) {
        this.currentTemp = currentTemp;
    }

    public float getHighTemp() {
        return highTemp;
    }

    public void setHighTemp(float highTemp) {
        this.highTemp = highTemp;
    }

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public float getLowTemp() {
        return lowTemp;
    }

    public void setLowTemp(float lowTemp) {
        this.lowTemp = lowTemp;
    }

    /**
     * Popularity is left out of this text, so two objects that differ only in it print the same.
     */
    @Override
    public String toString() {
        return "WeatherDataBean [mCityId=" + cityId + ", mCityName=" + cityName + ", mWeatherType="
                + weatherType + ", mWeatherCurrT=" + currentTemp + ", mWeatherHighT=" + highTemp
                + ", mWeatherLowT=" + lowTemp + ", mBuildTime=" + buildTime + "]";
    }
    
}
